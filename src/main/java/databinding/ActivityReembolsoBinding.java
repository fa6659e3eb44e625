/*
 * Holds the reimbursement screen's views in public fields that stay null until assigned;
 * ResultCallback writes the chosen file's name into tvArquivoNome.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** The views of activity_reembolso, as ReembolsoActivity binds them. */
public final class ActivityReembolsoBinding {
    /**
     * The fields are not final, so nothing stops one being reassigned or read before it is set.
     */
    public LinearLayout root;
    public Button btnEnviar;
    public Button btnEscolherArquivo;
    public EditText etData;
    public EditText etDescricao;
    public EditText etValor;
    public ProgressBar progressBar;
    public RecyclerView rvReembolsos;
    public Spinner spinnerCategoria;
    public MaterialToolbar toolbar;
    public TextView tvArquivoNome;
    public TextView tvEmptyLista;
}

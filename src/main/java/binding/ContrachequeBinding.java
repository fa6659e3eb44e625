/*
 * Holds the views of one screen in final fields, set once by a constructor that stores each
 * reference as given, with no lookup by id and no null check. Callers pass views they have already
 * found, so a missing one stays null here until it is used.
 */
package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

/** The views of fragment_dordara (the Contracheque screen). */
public final class ContrachequeBinding {
    /**
     * Top view of the layout as passed in; nothing here ties the other fields to it.
     */
    public final LinearLayout rootView;
    public final Button btnBaixarPdf;
    public final LinearLayout cardDordara;
    /**
     * The two containers are LinearLayouts rather than TextViews, so they hold child views instead
     * of a single text.
     */
    public final LinearLayout containerDescontos;
    public final LinearLayout containerProventos;
    public final ProgressBar progressBar;
    public final Spinner spinnerMes;
    public final TextView tvAdmissao;
    public final TextView tvCargo;
    public final TextView tvCompetencia;
    public final TextView tvDiasTrabalhados;
    public final TextView tvEmpresaNome;
    public final TextView tvErro;
    public final TextView tvFaltas;
    public final TextView tvFuncionarioNome;
    public final TextView tvHorasExtras;
    public final TextView tvMatricula;
    public final TextView tvSalarioLiquido;
    public final TextView tvTotalDescontos;
    public final TextView tvTotalProventos;

    /**
     * Takes twenty views in the order the fields are declared. Most share a widget type, so two
     * swapped TextView arguments compile and bind the wrong views.
     */
    public ContrachequeBinding(LinearLayout rootView, Button btnBaixarPdf, LinearLayout cardDordara,
            LinearLayout containerDescontos, LinearLayout containerProventos, ProgressBar progressBar,
            Spinner spinnerMes, TextView tvAdmissao, TextView tvCargo, TextView tvCompetencia,
            TextView tvDiasTrabalhados, TextView tvEmpresaNome, TextView tvErro, TextView tvFaltas,
            TextView tvFuncionarioNome, TextView tvHorasExtras, TextView tvMatricula, TextView tvSalarioLiquido,
            TextView tvTotalDescontos, TextView tvTotalProventos) {
        this.rootView = rootView;
        this.btnBaixarPdf = btnBaixarPdf;
        this.cardDordara = cardDordara;
        this.containerDescontos = containerDescontos;
        this.containerProventos = containerProventos;
        this.progressBar = progressBar;
        this.spinnerMes = spinnerMes;
        this.tvAdmissao = tvAdmissao;
        this.tvCargo = tvCargo;
        this.tvCompetencia = tvCompetencia;
        this.tvDiasTrabalhados = tvDiasTrabalhados;
        this.tvEmpresaNome = tvEmpresaNome;
        this.tvErro = tvErro;
        this.tvFaltas = tvFaltas;
        this.tvFuncionarioNome = tvFuncionarioNome;
        this.tvHorasExtras = tvHorasExtras;
        this.tvMatricula = tvMatricula;
        this.tvSalarioLiquido = tvSalarioLiquido;
        this.tvTotalDescontos = tvTotalDescontos;
        this.tvTotalProventos = tvTotalProventos;
    }
}

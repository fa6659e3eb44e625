/*
 * Holds the profile screen's 22 views in final fields set once by the constructor, which stores
 * each reference as given with no lookup or null check.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of layout fragment_perfil (the profile screen). */
public final class FragmentPerfilBinding {
    public final LinearLayout root;
    public final Button btnCadastrarBiometria;
    public final Button btnLogout;
    public final Button btnSalvarPin;
    public final Button btnSalvarSenha;
    /**
     * A CameraX PreviewView, the only camera surface in this binding.
     */
    public final PreviewView cameraPreviewPerfil;
    /**
     * A LinearLayout grouping the biometric card's views, so hiding it hides that whole section.
     */
    public final LinearLayout cardCadastroBiometria;
    /**
     * Five EditTexts of the same type in a row, so swapping two in the constructor call compiles
     * and binds the wrong field.
     */
    public final EditText etConfirmarSenha;
    public final EditText etNovaSenha;
    public final EditText etNovoPin;
    public final EditText etPinAtual;
    public final EditText etSenhaAtual;
    /**
     * This binding's only ProgressBar.
     */
    public final ProgressBar progressBiometria;
    /**
     * A SwitchMaterial, so it holds an on/off state rather than text.
     */
    public final SwitchMaterial switchTema;
    public final TextView tvEmail;
    public final TextView tvEmpresa;
    public final TextView tvFacialMsgPerfil;
    public final TextView tvIniciais;
    public final TextView tvNome;
    public final TextView tvPerfil;
    public final TextView tvStatusBiometria;
    public final TextView tvTemaLabel;

    /**
     * Takes the 22 views in field order; keep this order in step with the field list when adding a
     * view.
     */
    public FragmentPerfilBinding(LinearLayout root, Button btnCadastrarBiometria, Button btnLogout,
            Button btnSalvarPin, Button btnSalvarSenha, PreviewView cameraPreviewPerfil,
            LinearLayout cardCadastroBiometria, EditText etConfirmarSenha, EditText etNovaSenha,
            EditText etNovoPin, EditText etPinAtual, EditText etSenhaAtual, ProgressBar progressBiometria,
            SwitchMaterial switchTema, TextView tvEmail, TextView tvEmpresa, TextView tvFacialMsgPerfil,
            TextView tvIniciais, TextView tvNome, TextView tvPerfil, TextView tvStatusBiometria,
            TextView tvTemaLabel) {
        this.root = root;
        this.btnCadastrarBiometria = btnCadastrarBiometria;
        this.btnLogout = btnLogout;
        this.btnSalvarPin = btnSalvarPin;
        this.btnSalvarSenha = btnSalvarSenha;
        this.cameraPreviewPerfil = cameraPreviewPerfil;
        this.cardCadastroBiometria = cardCadastroBiometria;
        this.etConfirmarSenha = etConfirmarSenha;
        this.etNovaSenha = etNovaSenha;
        this.etNovoPin = etNovoPin;
        this.etPinAtual = etPinAtual;
        this.etSenhaAtual = etSenhaAtual;
        this.progressBiometria = progressBiometria;
        this.switchTema = switchTema;
        this.tvEmail = tvEmail;
        this.tvEmpresa = tvEmpresa;
        this.tvFacialMsgPerfil = tvFacialMsgPerfil;
        this.tvIniciais = tvIniciais;
        this.tvNome = tvNome;
        this.tvPerfil = tvPerfil;
        this.tvStatusBiometria = tvStatusBiometria;
        this.tvTemaLabel = tvTemaLabel;
    }
}

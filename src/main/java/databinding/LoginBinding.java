/*
 * Holds the login screen's views as final public fields, filled once by a constructor that takes
 * the ScrollView root followed by every view in the order of its id. Several fields are named
 * differently from the ids they come from, so a field's name can't be used to find its view in the
 * layout, and the constructor's parameter order is the only link between the two.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** The views of activity_login: the five panels, their fields, buttons and texts. */
public final class LoginBinding {
    /**
     * Set from btnEntrar. The first four button fields and continueButton have names unlike their
     * ids, while the rest keep the id as their name.
     */
    public final Button loginButton;
    public final Button pinButton;
    public final Button quickPinButton;
    public final Button sendResetLinkButton;
    public final Button btnTrocarContaRapido;
    public final Button continueButton;
    public final Button btnVoltarLogin;
    public final Button btnVoltarPin;
    public final Button btnVoltarReset;
    /**
     * The six EditText fields come from etEmail through etSenha in parameter order: etEmailReset
     * becomes resetEmailInput, and etSenha, the last of them, becomes passwordInput.
     */
    public final EditText emailInput;
    public final EditText resetEmailInput;
    public final EditText matriculaInput;
    public final EditText pinInput;
    public final EditText quickPinInput;
    public final EditText passwordInput;
    /**
     * The five panels and the five TextViews keep their layout names.
     */
    public final LinearLayout painelLogin;
    public final LinearLayout painelPin;
    public final LinearLayout painelPinRapido;
    public final LinearLayout painelRapido;
    public final LinearLayout painelReset;
    public final TextView tvEsqueciSenha;
    public final TextView tvLoginCompleto;
    public final TextView tvMatriculaPin;
    public final TextView tvNomePin;
    public final TextView tvNomePinRapido;

    /** The views in the order of their ids: btnEntrar, btnEntrarPin, btnEntrarPinRapido, ... tvNomePinRapido. */
    public LoginBinding(ScrollView root, Button btnEntrar, Button btnEntrarPin, Button btnEntrarPinRapido,
            Button btnEnviarReset, Button btnTrocarContaRapido, Button btnVerificar, Button btnVoltarLogin,
            Button btnVoltarPin, Button btnVoltarReset, EditText etEmail, EditText etEmailReset,
            EditText etMatricula, EditText etPin, EditText etPinRapido, EditText etSenha,
            LinearLayout painelLogin, LinearLayout painelPin, LinearLayout painelPinRapido,
            LinearLayout painelRapido, LinearLayout painelReset, TextView tvEsqueciSenha,
            TextView tvLoginCompleto, TextView tvMatriculaPin, TextView tvNomePin, TextView tvNomePinRapido) {
        // Each line copies one parameter into one field. Swapping two arguments of the same view
        // type at the call site still compiles but binds the wrong view, because the compiler
        // checks only the type of each argument.
        this.loginButton = btnEntrar;
        this.pinButton = btnEntrarPin;
        this.quickPinButton = btnEntrarPinRapido;
        this.sendResetLinkButton = btnEnviarReset;
        this.btnTrocarContaRapido = btnTrocarContaRapido;
        // continueButton is the btnVerificar view.
        this.continueButton = btnVerificar;
        this.btnVoltarLogin = btnVoltarLogin;
        this.btnVoltarPin = btnVoltarPin;
        this.btnVoltarReset = btnVoltarReset;
        this.emailInput = etEmail;
        this.resetEmailInput = etEmailReset;
        this.matriculaInput = etMatricula;
        this.pinInput = etPin;
        this.quickPinInput = etPinRapido;
        this.passwordInput = etSenha;
        this.painelLogin = painelLogin;
        this.painelPin = painelPin;
        this.painelPinRapido = painelPinRapido;
        this.painelRapido = painelRapido;
        this.painelReset = painelReset;
        this.tvEsqueciSenha = tvEsqueciSenha;
        this.tvLoginCompleto = tvLoginCompleto;
        this.tvMatriculaPin = tvMatriculaPin;
        this.tvNomePin = tvNomePin;
        this.tvNomePinRapido = tvNomePinRapido;
    }
}

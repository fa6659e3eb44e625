/*
 * Starts the login flow. When the preferences already hold a pf_token value, the activity forwards
 * to MainActivity and finishes without building any UI. Otherwise onCreate inflates the login
 * layout and finds each required view in a fixed order. It then builds the binding, wires click,
 * editor-action and text-change listeners, subscribes to three LiveData streams of the
 * LoginViewModel, and opens on RAPIDO. showMode hides every panel and reveals the one for the
 * requested mode, recording it in mode. onBackPressed reads mode to step back to RAPIDO before
 * letting the activity close.
 */
package br.com.lorlavan.app.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import br.com.lorlavan.app.R;
import br.com.lorlavan.app.ui.MainActivity;

import views.ViewFinder;

import kotlin.NoWhenBranchMatchedException;

import helpers.AppProvider;
import java.util.Arrays;
import helpers.PontoFormatter;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.text.StringsKt;

import databinding.LoginBinding;

import kotlin.collections.CollectionsKt;

import observers.ObserverWrapper;

import app.login.ui.EnterKeyListener;
import app.login.ui.LoginButtonClickListener;
import app.login.ui.LoginMode;
import app.login.ui.LoginStateObserver;
import app.login.ui.LoginViewModel;
import app.login.ui.ModeSwitchClickListener;
import app.login.ui.PinAutoSubmitWatcher;
import app.login.ui.CreationExtrasProvider;
import app.login.ui.ViewModelStoreProvider;

/**
 * Tela de login.
 * Se já houver token salvo, abre a MainActivity; senão alterna entre os painéis
 * de acesso rápido, PIN, login completo, redefinição de senha e PIN rápido.
 */
public final class LoginActivity extends AppCompatActivity {

    /**
     * Stays null when a saved token sends the user straight to MainActivity. Otherwise it is
     * assigned only after every view is found, and showMode needs it set.
     */
    public LoginBinding binding;
    /**
     * Following ViewModelLazy's parameter order, the first ViewModelStoreProvider supplies the
     * store, the second supplies the factory, and CreationExtrasProvider supplies the extras. The
     * ViewModel itself is created on the first getValue.
     */
    public final ViewModelLazy viewModel = 
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), 
            new ViewModelStoreProvider(this, 0), 
            new ViewModelStoreProvider(this, 1), 
            new CreationExtrasProvider(this, 0));
    /**
     * Each call goes through the lazy, so the first caller triggers creation. Within onCreate that
     * first call comes when the observers are registered, after the binding exists.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }
    /**
     * Holds the mode last passed to showMode. Its initial RAPIDO matches the mode onCreate opens
     * with, and a recreated activity starts from RAPIDO again because the field belongs to the
     * instance.
     */
    public LoginMode mode = LoginMode.RAPIDO;

    /**
     * Read by showMode for the PIN greetings. If userName is never updated, the greeting falls
     * back to this initial value.
     */
    public String matricula = "";
    /**
     * showMode splits this on single spaces and greets with the first piece only. For example, a
     * value made of two words separated by a space shows just the first word.
     */
    public String userName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The redirect below returns right after finish, so on that path nothing after this line
        // runs.
        super.onCreate(savedInstanceState);

        // Only the presence of pf_token is tested, never its content. Any non-null stored value
        // counts as an existing session.
        SharedPreferences prefs = AppProvider.getApp().getPrefs().prefs;
        if (prefs.getString("pf_token", null) != null) {
            // finish removes this activity, so pressing back inside MainActivity does not return
            // to the login screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // Inflated with no parent and attachToRoot false. setContentView installs the root later,
        // and the root must be a ScrollView for the cast further down.
        View inflated = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Before each lookup, missingId is moved to the id about to be searched. The exception then names
        // the first view missing from the layout, for example etPin if every earlier view was
        // found.
        int missingId = R.id.btnEntrar;
        Button btnEntrar = (Button) ViewFinder.findChildViewById(inflated, R.id.btnEntrar);
        if (btnEntrar != null) {
            missingId = R.id.btnEntrarPin;
            Button btnEntrarPin = (Button) ViewFinder.findChildViewById(inflated, R.id.btnEntrarPin);
            if (btnEntrarPin != null) {
                missingId = R.id.btnEntrarPinRapido;
                Button btnEntrarPinRapido = (Button) ViewFinder.findChildViewById(inflated, R.id.btnEntrarPinRapido);
                if (btnEntrarPinRapido != null) {
                    missingId = R.id.btnEnviarReset;
                    Button btnEnviarReset = (Button) ViewFinder.findChildViewById(inflated, R.id.btnEnviarReset);
                    if (btnEnviarReset != null) {
                        missingId = R.id.btnTrocarContaRapido;
                        Button btnTrocarContaRapido = (Button) ViewFinder.findChildViewById(inflated, R.id.btnTrocarContaRapido);
                        if (btnTrocarContaRapido != null) {
                            missingId = R.id.btnVerificar;
                            Button btnVerificar = (Button) ViewFinder.findChildViewById(inflated, R.id.btnVerificar);
                            if (btnVerificar != null) {
                                missingId = R.id.btnVoltarLogin;
                                Button btnVoltarLogin = (Button) ViewFinder.findChildViewById(inflated, R.id.btnVoltarLogin);
                                if (btnVoltarLogin != null) {
                                    missingId = R.id.btnVoltarPin;
                                    Button btnVoltarPin = (Button) ViewFinder.findChildViewById(inflated, R.id.btnVoltarPin);
                                    if (btnVoltarPin != null) {
                                        missingId = R.id.btnVoltarReset;
                                        Button btnVoltarReset = (Button) ViewFinder.findChildViewById(inflated, R.id.btnVoltarReset);
                                        if (btnVoltarReset != null) {
                                            missingId = R.id.etEmail;
                                            EditText etEmail = (EditText) ViewFinder.findChildViewById(inflated, R.id.etEmail);
                                            if (etEmail != null) {
                                                missingId = R.id.etEmailReset;
                                                EditText etEmailReset = (EditText) ViewFinder.findChildViewById(inflated, R.id.etEmailReset);
                                                if (etEmailReset != null) {
                                                    missingId = R.id.etMatricula;
                                                    EditText etMatricula = (EditText) ViewFinder.findChildViewById(inflated, R.id.etMatricula);
                                                    if (etMatricula != null) {
                                                        missingId = R.id.etPin;
                                                        EditText etPin = (EditText) ViewFinder.findChildViewById(inflated, R.id.etPin);
                                                        if (etPin != null) {
                                                            missingId = R.id.etPinRapido;
                                                            EditText etPinRapido = (EditText) ViewFinder.findChildViewById(inflated, R.id.etPinRapido);
                                                            if (etPinRapido != null) {
                                                                missingId = R.id.etSenha;
                                                                EditText etSenha = (EditText) ViewFinder.findChildViewById(inflated, R.id.etSenha);
                                                                if (etSenha != null) {
                                                                    missingId = R.id.painelLogin;
                                                                    LinearLayout painelLogin = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.painelLogin);
                                                                    if (painelLogin != null) {
                                                                        missingId = R.id.painelPin;
                                                                        LinearLayout painelPin = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.painelPin);
                                                                        if (painelPin != null) {
                                                                            missingId = R.id.painelPinRapido;
                                                                            LinearLayout painelPinRapido = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.painelPinRapido);
                                                                            if (painelPinRapido != null) {
                                                                                missingId = R.id.painelRapido;
                                                                                LinearLayout painelRapido = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.painelRapido);
                                                                                if (painelRapido != null) {
                                                                                    missingId = R.id.painelReset;
                                                                                    LinearLayout painelReset = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.painelReset);
                                                                                    if (painelReset != null) {
                                                                                        missingId = R.id.tvEsqueciSenha;
                                                                                        TextView tvEsqueciSenha = (TextView) ViewFinder.findChildViewById(inflated, R.id.tvEsqueciSenha);
                                                                                        if (tvEsqueciSenha != null) {
                                                                                            missingId = R.id.tvLoginCompleto;
                                                                                            TextView tvLoginCompleto = (TextView) ViewFinder.findChildViewById(inflated, R.id.tvLoginCompleto);
                                                                                            if (tvLoginCompleto != null) {
                                                                                                missingId = R.id.tvMatriculaPin;
                                                                                                TextView tvMatriculaPin = (TextView) ViewFinder.findChildViewById(inflated, R.id.tvMatriculaPin);
                                                                                                if (tvMatriculaPin != null) {
                                                                                                    missingId = R.id.tvNomePin;
                                                                                                    TextView tvNomePin = (TextView) ViewFinder.findChildViewById(inflated, R.id.tvNomePin);
                                                                                                    if (tvNomePin != null) {
                                                                                                        missingId = R.id.tvNomePinRapido;
                                                                                                        TextView tvNomePinRapido = (TextView) ViewFinder.findChildViewById(inflated, R.id.tvNomePinRapido);
                                                                                                        if (tvNomePinRapido != null) {
                                                                                                            // Reached only when all 25 lookups succeed.
                                                                                                            ScrollView root = (ScrollView) inflated;
                                                                                                            // The views are passed in lookup order. The listener
                                                                                                            // wiring below reads them through the binding's own
                                                                                                            // field names (continueButton, matriculaInput,
                                                                                                            // pinInput and others), not through the local names
                                                                                                            // used here.
                                                                                                            LoginBinding binding = new LoginBinding(root, btnEntrar, btnEntrarPin, btnEntrarPinRapido, btnEnviarReset, btnTrocarContaRapido, btnVerificar, btnVoltarLogin, btnVoltarPin, btnVoltarReset, etEmail, etEmailReset, etMatricula, etPin, etPinRapido, etSenha, painelLogin, painelPin, painelPinRapido, painelRapido, painelReset, tvEsqueciSenha, tvLoginCompleto, tvMatriculaPin, tvNomePin, tvNomePinRapido);
                                                                                                            // Assigned before setContentView and the listener
                                                                                                            // wiring, so showMode and any handler reaching this
                                                                                                            // activity can rely on a non-null binding from here
                                                                                                            // on.
                                                                                                            this.binding = binding;
                                                                                                            setContentView(root);

                                                                                                            // One LoginButtonClickListener class serves five
                                                                                                            // buttons. Each gets the binding, this activity, and
                                                                                                            // a distinct integer from 0 to 4: continueButton 0,
                                                                                                            // pinButton 1, quickPinButton 2, loginButton 3,
                                                                                                            // sendResetLinkButton 4.
                                                                                                            binding.continueButton.setOnClickListener(new LoginButtonClickListener(binding, this, 0));
                                                                                                            // Editor actions on matriculaInput go to an
                                                                                                            // EnterKeyListener that is given only the binding,
                                                                                                            // not the activity.
                                                                                                            binding.matriculaInput.setOnEditorActionListener(new EnterKeyListener(binding));
                                                                                                            // Six ModeSwitchClickListener instances differ only
                                                                                                            // in their integer, 0 to 5. Each is paired with one
                                                                                                            // link or back view: btnTrocarContaRapido 0,
                                                                                                            // tvLoginCompleto 1, btnVoltarPin 2, tvEsqueciSenha
                                                                                                            // 3, btnVoltarLogin 4, btnVoltarReset 5.
                                                                                                            binding.tvLoginCompleto.setOnClickListener(new ModeSwitchClickListener(this, 1));
                                                                                                            binding.pinButton.setOnClickListener(new LoginButtonClickListener(binding, this, 1));
                                                                                                            binding.btnVoltarPin.setOnClickListener(new ModeSwitchClickListener(this, 2));
                                                                                                            binding.loginButton.setOnClickListener(new LoginButtonClickListener(binding, this, 3));
                                                                                                            binding.tvEsqueciSenha.setOnClickListener(new ModeSwitchClickListener(this, 3));
                                                                                                            binding.btnVoltarLogin.setOnClickListener(new ModeSwitchClickListener(this, 4));
                                                                                                            binding.sendResetLinkButton.setOnClickListener(new LoginButtonClickListener(binding, this, 4));
                                                                                                            binding.btnVoltarReset.setOnClickListener(new ModeSwitchClickListener(this, 5));
                                                                                                            binding.quickPinButton.setOnClickListener(new LoginButtonClickListener(binding, this, 2));
                                                                                                            binding.btnTrocarContaRapido.setOnClickListener(new ModeSwitchClickListener(this, 0));

                                                                                                            // Each of the two PIN fields gets its own
                                                                                                            // PinAutoSubmitWatcher, built with the field it
                                                                                                            // watches plus the binding.
                                                                                                            for (EditText pinInput : Arrays.asList(new EditText[]{binding.pinInput, binding.quickPinInput})) {
                                                                                                                pinInput.addTextChangedListener(new PinAutoSubmitWatcher(pinInput, binding));
                                                                                                            }

                                                                                                            // The three streams are observed with the activity
                                                                                                            // as owner, so delivery stops when it is destroyed.
                                                                                                            // A value a stream already holds is dispatched only
                                                                                                            // once the activity reaches STARTED, which is after
                                                                                                            // showMode(RAPIDO) below has run. Each stream has
                                                                                                            // its own LoginStateObserver, told apart by its
                                                                                                            // integer.
                                                                                                            getViewModel().authStep.observe(this, new ObserverWrapper(4, new LoginStateObserver(this, 0)));
                                                                                                            getViewModel().loginState.observe(this, new ObserverWrapper(4, new LoginStateObserver(this, 1)));
                                                                                                            getViewModel().resetState.observe(this, new ObserverWrapper(4, new LoginStateObserver(this, 2)));

                                                                                                            // Opens on the quick-access panel whenever the UI is
                                                                                                            // built, including after a configuration change.
                                                                                                            showMode(LoginMode.RAPIDO);
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId holds that view's id, so the message shows
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Back from any other mode returns to RAPIDO instead of closing. For example, PIN goes to
        // RAPIDO on the first press and the activity closes on the second. On the redirect path
        // mode is still RAPIDO, so showMode is not reached there with a null binding.
        if (mode != LoginMode.RAPIDO) {
            showMode(LoginMode.RAPIDO);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Controls which panel is visible and moves focus.
     */
    public final boolean showMode(LoginMode targetMode) {
        // binding must be non-null here. Calling showMode after the token redirect, or before
        // onCreate finished binding, throws NullPointerException.
        LoginBinding binding = this.binding;
        // Esconde todos os painéis antes de mostrar o do modo escolhido
        PontoFormatter.hide(binding.painelRapido);
        // Every panel is hidden on each call, so exactly the target panel ends visible whichever
        // mode was showing before.
        PontoFormatter.hide(binding.painelPin);
        PontoFormatter.hide(binding.painelLogin);
        PontoFormatter.hide(binding.painelReset);
        PontoFormatter.hide(binding.painelPinRapido);

        // mode is stored before the switch because every case returns from inside it.
        // onBackPressed then sees the new value.
        this.mode = targetMode;
        // Cases match LoginMode ordinals, so reordering the enum's constants changes which panel
        // each mode shows.
        switch (this.mode.ordinal()) {
            case 0: {
                // acesso rápido por matrícula
                LinearLayout pnlRapid = binding.painelRapido;
                pnlRapid.setVisibility(View.VISIBLE);
                // Returns requestFocus's result, so the boolean reports whether the field actually
                // took focus. It is false, for example, if the field cannot be focused.
                return binding.matriculaInput.requestFocus();
            }
            case 2: {
                // login completo
                LinearLayout pnlLogin = binding.painelLogin;
                pnlLogin.setVisibility(View.VISIBLE);
                // Focus goes to emailInput as the first field of the full login panel.
                return binding.emailInput.requestFocus();
            }
            case 1: {
                // PIN
                String fullName = this.userName;
                // Splits on single spaces with no limit. Only the first piece is kept, so a
                // leading space makes the greeting use the empty piece before it.
                List nameParts = StringsKt.split(fullName, new String[]{" "}, false, 0);
                String firstNameOrFallback = (String) CollectionsKt.firstOrNull(nameParts);
                if (firstNameOrFallback == null) firstNameOrFallback = fullName;
                binding.tvNomePin.setText("Olá, " + firstNameOrFallback);
                // matricula is shown whole with no formatting. The quick-PIN case below sets no
                // matrícula line.
                binding.tvMatriculaPin.setText("Matrícula: " + this.matricula);

                binding.painelPin.setVisibility(View.VISIBLE);
                // Clearing the Editable is a text change, so the PinAutoSubmitWatcher attached in
                // onCreate sees the emptied field. Each visit therefore starts with no PIN typed.
                Editable pinText = binding.pinInput.getText();
                if (pinText != null) {
                    pinText.clear();
                }
                // Focus on the PIN field is requested after it is cleared, so the user types into
                // an empty field.
                return binding.pinInput.requestFocus();
            }
            case 3: {
                // redefinição de senha
                LinearLayout pnlReset = binding.painelReset;
                pnlReset.setVisibility(View.VISIBLE);
                // Focus goes to resetEmailInput, the email field of the reset panel.
                return binding.resetEmailInput.requestFocus();
            }
            case 4: {
                // Exibição do painel de PIN rápido e prompt de boas-vindas
                String fullName = this.userName;
                // Same first-piece greeting as the PIN case, written here into tvNomePinRapido.
                List nameParts = StringsKt.split(fullName, new String[]{" "}, false, 0);
                String firstName = (String) CollectionsKt.firstOrNull(nameParts);
                if (firstName == null) firstName = fullName;
                binding.tvNomePinRapido.setText("Olá, " + firstName);

                binding.painelPinRapido.setVisibility(View.VISIBLE);
                // As in the PIN case, clearing here also notifies the quick PIN field's
                // PinAutoSubmitWatcher.
                Editable pinRapidoText = binding.quickPinInput.getText();
                if (pinRapidoText != null) {
                    pinRapidoText.clear();
                }
                return binding.quickPinInput.requestFocus();
            }
            default:
                // Raised for any ordinal not listed above, such as one from a LoginMode constant
                // added later.
                throw new NoWhenBranchMatchedException();
        }
    }
}

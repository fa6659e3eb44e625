package app.login.ui;

import android.content.Intent;
import android.widget.Button;

import br.com.lorlavan.app.ui.MainActivity;
import br.com.lorlavan.app.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;
import helpers.PontoFormatter;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 renders the user-lookup step, variant 1 the login state, other values the reset state.
 */
public final class LoginStateObserver extends Lambda implements Function1 {
    public final int variant;
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity loginActivity, int n0) {
        super(1);
        this.variant = n0;
        this.activity = loginActivity;
    }

    public final void render(LoginState loginState0) {
        Idle idle = Idle.INSTANCE;
        LoginActivity loginActivity0 = this.activity;
        switch(this.variant) {
            case 1: {
                if(loginState0 instanceof Loading) {
                    // All three submit buttons are disabled together so a second login cannot
                    // start from another mode while one is running.
                    for(Object object2: Arrays.asList(new Button[]{loginActivity0.binding.quickPinButton, loginActivity0.binding.loginButton, loginActivity0.binding.pinButton})) {
                        ((Button)object2).setEnabled(false);
                        ((Button)object2).setText("Entrando...");
                    }
                    return;
                }
                if(loginState0 instanceof LoginSuccess) {
                    loginActivity0.startActivity(new Intent(loginActivity0, MainActivity.class));
                    // Finishing removes the login screen from the back stack after opening the
                    // main screen.
                    loginActivity0.finish();
                    return;
                }
                if(loginState0 instanceof LoginError) {
                    for(Object object3: Arrays.asList(new Button[]{loginActivity0.binding.quickPinButton, loginActivity0.binding.loginButton, loginActivity0.binding.pinButton})) {
                        ((Button)object3).setEnabled(true);
                    }
                    loginActivity0.binding.quickPinButton.setText("Entrar");
                    loginActivity0.binding.loginButton.setText("Entrar");
                    loginActivity0.binding.pinButton.setText("Entrar");
                    PontoFormatter.showMessage(loginActivity0, ((LoginError)loginState0).message);
                    // Resetting to Idle after showing the error keeps a re-delivered error from
                    // showing the message again.
                    loginActivity0.getViewModel().loginStateData.setValue(idle);
                    return;
                }
                // Idle or any other state restores the buttons to their enabled default.
                for(Object object4: Arrays.asList(new Button[]{loginActivity0.binding.quickPinButton, loginActivity0.binding.loginButton, loginActivity0.binding.pinButton})) {
                    ((Button)object4).setEnabled(true);
                }
                loginActivity0.binding.quickPinButton.setText("Entrar");
                loginActivity0.binding.loginButton.setText("Entrar");
                loginActivity0.binding.pinButton.setText("Entrar");
                return;
            }
            default: {
                if(loginState0 instanceof Loading) {
                    loginActivity0.binding.sendResetLinkButton.setEnabled(false);
                    loginActivity0.binding.sendResetLinkButton.setText("Enviando...");
                    return;
                }
                if(loginState0 instanceof LoginSuccess) {
                    PontoFormatter.showMessage(loginActivity0, "Link de recuperação enviado para o email!");
                    int n0 = LoginActivity.initMarker;
                    loginActivity0.showMode(LoginMode.LOGIN);
                    // Reset success returns to LOGIN mode and clears the state so the toast is not
                    // shown again on re-observe.
                    loginActivity0.getViewModel().resetStateData.setValue(idle);
                    return;
                }
                if(loginState0 instanceof LoginError) {
                    loginActivity0.binding.sendResetLinkButton.setEnabled(true);
                    loginActivity0.binding.sendResetLinkButton.setText("Enviar link");
                    PontoFormatter.showMessage(loginActivity0, ((LoginError)loginState0).message);
                    loginActivity0.getViewModel().resetStateData.setValue(idle);
                    return;
                }
                loginActivity0.binding.sendResetLinkButton.setEnabled(true);
                loginActivity0.binding.sendResetLinkButton.setText("Enviar link");
                return;
            }
        }
    }

    @Override
    public Object invoke(Object object0) {
        Unit unit0 = Unit.INSTANCE;
        switch(this.variant) {
            case 0: {
                AuthState authState0 = (AuthState)object0;
                LoginActivity loginActivity0 = this.activity;
                if(authState0 instanceof AuthLoading) {
                    loginActivity0.binding.continueButton.setEnabled(false);
                    loginActivity0.binding.continueButton.setText("Verificando...");
                    return unit0;
                }
                if(authState0 instanceof UserFoundEvent) {
                    loginActivity0.binding.continueButton.setEnabled(true);
                    loginActivity0.binding.continueButton.setText("Continuar");
                    loginActivity0.userName = ((UserFoundEvent)authState0).name;
                    // With a PIN the PIN panel opens; without one a hint and the email/password panel.
                    if(((UserFoundEvent)authState0).hasPin) {
                        loginActivity0.showMode(LoginMode.PIN);
                    }
                    else {
                        PontoFormatter.showMessage(loginActivity0, "Configure um PIN no seu perfil ou use email/senha");
                        loginActivity0.showMode(LoginMode.LOGIN);
                    }
                    // Back to idle after handling so the user-found event is not replayed on
                    // configuration change.
                    loginActivity0.getViewModel().authStepState.setValue(AuthIdle.INSTANCE);
                    return unit0;
                }
                if(authState0 instanceof AuthError) {
                    loginActivity0.binding.continueButton.setEnabled(true);
                    loginActivity0.binding.continueButton.setText("Continuar");
                    PontoFormatter.showMessage(loginActivity0, ((AuthError)authState0).message);
                    loginActivity0.getViewModel().authStepState.setValue(AuthIdle.INSTANCE);
                    return unit0;
                }
                loginActivity0.binding.continueButton.setEnabled(true);
                loginActivity0.binding.continueButton.setText("Continuar");
                return unit0;
            }
            case 1: {
                this.render(((LoginState)object0));
                return unit0;
            }
            default: {
                this.render(((LoginState)object0));
                return unit0;
            }
        }
    }
}

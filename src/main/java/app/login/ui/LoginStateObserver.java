/*
 * Renders view model states onto the login screen, with one instance per state holder chosen by
 * variant. Variant 0 handles the id-check step, 1 handles the login result, and any other value
 * handles the password-reset result. A loading state disables the relevant buttons and changes
 * their text. Success moves the screen on. An error re-enables the buttons, shows the message and
 * sets the holder back to idle. Any other state restores the ready look. Setting idle after an
 * error or a handled success keeps a redelivered value from repeating the message.
 */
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

public final class LoginStateObserver extends Lambda implements Function1 {
    /**
     * 0 selects the id-check rendering in invoke. 1 and every other value go through render, where
     * 1 means login and the rest mean reset.
     */
    public final int variant;
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity, int variant) {
        // Arity 1 matches Function1, whose single argument is the state value.
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    public final void render(LoginState state) {
        Idle idle = Idle.INSTANCE;
        LoginActivity activity = this.activity;
        switch(this.variant) {
            case 1: {
                if(state instanceof Loading) {
                    // All three login buttons share one state, so whichever panel started the
                    // request, the others cannot submit a second one meanwhile.
                    for(Button button: Arrays.asList(new Button[]{activity.binding.quickPinButton, activity.binding.loginButton, activity.binding.pinButton})) {
                        button.setEnabled(false);
                        button.setText("Entrando...");
                    }
                    return;
                }
                if(state instanceof LoginSuccess) {
                    // Finishing after starting the main screen removes the login screen from the
                    // back stack.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
                if(state instanceof LoginError) {
                    for(Button button: Arrays.asList(new Button[]{activity.binding.quickPinButton, activity.binding.loginButton, activity.binding.pinButton})) {
                        button.setEnabled(true);
                    }
                    activity.binding.quickPinButton.setText("Entrar");
                    activity.binding.loginButton.setText("Entrar");
                    activity.binding.pinButton.setText("Entrar");
                    PontoFormatter.showMessage(activity, ((LoginError)state).message);
                    // LiveData's setValue notifies active observers right away. So this re-enters
                    // render with idle and reaches the final branch, which applies the same
                    // enabled look again.
                    activity.getViewModel().loginStateData.setValue(idle);
                    return;
                }
                // Reached for Idle or any unknown state. The buttons get their ready look back.
                for(Button button: Arrays.asList(new Button[]{activity.binding.quickPinButton, activity.binding.loginButton, activity.binding.pinButton})) {
                    button.setEnabled(true);
                }
                activity.binding.quickPinButton.setText("Entrar");
                activity.binding.loginButton.setText("Entrar");
                activity.binding.pinButton.setText("Entrar");
                return;
            }
            default: {
                if(state instanceof Loading) {
                    activity.binding.sendResetLinkButton.setEnabled(false);
                    activity.binding.sendResetLinkButton.setText("Enviando...");
                    return;
                }
                if(state instanceof LoginSuccess) {
                    // Success on this holder means the reset link was sent, and the screen returns
                    // to the email/password panel.
                    PontoFormatter.showMessage(activity, "Link de recuperação enviado para o email!");
                    activity.showMode(LoginMode.LOGIN);
                    // Going back to idle keeps a redelivered success from showing the message and
                    // switching panels again.
                    activity.getViewModel().resetStateData.setValue(idle);
                    return;
                }
                if(state instanceof LoginError) {
                    activity.binding.sendResetLinkButton.setEnabled(true);
                    activity.binding.sendResetLinkButton.setText("Enviar link");
                    PontoFormatter.showMessage(activity, ((LoginError)state).message);
                    activity.getViewModel().resetStateData.setValue(idle);
                    return;
                }
                activity.binding.sendResetLinkButton.setEnabled(true);
                activity.binding.sendResetLinkButton.setText("Enviar link");
                return;
            }
        }
    }

    @Override
    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch(this.variant) {
            case 0: {
                // The cast throws ClassCastException if anything other than an auth state reaches
                // variant 0.
                AuthState authState = (AuthState)value;
                LoginActivity activity = this.activity;
                if(authState instanceof AuthLoading) {
                    activity.binding.continueButton.setEnabled(false);
                    activity.binding.continueButton.setText("Verificando...");
                    return unit;
                }
                if(authState instanceof UserFoundEvent) {
                    activity.binding.continueButton.setEnabled(true);
                    activity.binding.continueButton.setText("Continuar");
                    activity.userName = ((UserFoundEvent)authState).name;
                    // With a PIN the PIN panel opens; without one a hint and the email/password panel.
                    if(((UserFoundEvent)authState).hasPin) {
                        activity.showMode(LoginMode.PIN);
                    }
                    else {
                        PontoFormatter.showMessage(activity, "Configure um PIN no seu perfil ou use email/senha");
                        activity.showMode(LoginMode.LOGIN);
                    }
                    // Going back to idle reruns this method through the final branch. It also
                    // keeps a redelivered user-found event from switching panels again.
                    activity.getViewModel().authStepState.setValue(AuthIdle.INSTANCE);
                    return unit;
                }
                if(authState instanceof AuthError) {
                    activity.binding.continueButton.setEnabled(true);
                    activity.binding.continueButton.setText("Continuar");
                    PontoFormatter.showMessage(activity, ((AuthError)authState).message);
                    activity.getViewModel().authStepState.setValue(AuthIdle.INSTANCE);
                    return unit;
                }
                // AuthIdle and any unknown auth state end here with a ready continue button.
                activity.binding.continueButton.setEnabled(true);
                activity.binding.continueButton.setText("Continuar");
                return unit;
            }
            case 1: {
                this.render(((LoginState)value));
                return unit;
            }
            // Same call as case 1. render itself tells login from reset by variant.
            default: {
                this.render(((LoginState)value));
                return unit;
            }
        }
    }
}

/*
 * Handles the login screen's submit buttons by action code. Code 0 checks the entered id, 1 and 2
 * submit a PIN from the normal or quick field, 3 submits email and password, and any other code
 * requests a password reset. Each branch reads and trims its input. If the input is invalid, it
 * shows a message and stops. Otherwise it sets the matching view model state to loading and starts
 * a coroutine in the view model scope. Results come back later through the state holders that the
 * observer renders.
 */
package app.login.ui;

import android.view.View;

import br.com.lorlavan.app.ui.login.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.LoginBinding;
import helpers.PontoFormatter;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;

public final class LoginButtonClickListener implements View.OnClickListener {
  /**
   * Selects the onClick branch. The value is fixed when the listener is built for a button.
   */
  public final int action;
  public final LoginBinding binding;
  public final LoginActivity activity;

  public LoginButtonClickListener(LoginBinding binding, LoginActivity activity, int action) {
    this.action = action;
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Loading loading = Loading.INSTANCE;
    int action = this.action;
    LoginBinding binding = this.binding;
    LoginActivity activity = this.activity;
    switch (action) {
      case 0:
        {
          // These checks carry the lambda capture names and throw if the captured binding or
          // activity is null.
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          // Trimming turns " 123 " into "123", and an input of only spaces counts as blank.
          String matricula = StringsKt.trim(binding.matriculaInput.getText().toString()).toString();
          if (StringsKt.isBlank(matricula)) {
            PontoFormatter.showMessage(activity, "Informe matrícula ou CPF");
            return;
          } else {
            // The id is stored on the activity before the request so that the later PIN branches
            // send it.
            activity.matricula = matricula;
            LoginViewModel viewModel = activity.getViewModel();
            // The state is set before launching, so the observer disables the continue button
            // before any network result can arrive.
            viewModel.authStepState.setValue(AuthLoading.INSTANCE);
            BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new CheckUserCall(viewModel, matricula, null)
            );
            return;
          }
        }
      case 1:
        {
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String pin = StringsKt.trim(binding.pinInput.getText().toString()).toString();
          // Length is counted after trimming, so "123456 " passes and "12345" fails. The
          // characters are not checked to be digits here.
          if (pin.length() != 6) {
            PontoFormatter.showMessage(activity, "PIN deve ter 6 dígitos");
            return;
          } else {
            // The id sent here is the one branch 0 saved. loginWithPin sets the loading state
            // itself.
            activity.getViewModel().loginWithPin(activity.matricula, pin);
            return;
          }
        }
      case 2:
        {
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String pin = StringsKt.trim(binding.quickPinInput.getText().toString()).toString();
          if (pin.length() != 6) {
            PontoFormatter.showMessage(activity, "PIN deve ter 6 dígitos");
            return;
          } else {
            activity.getViewModel().loginWithPin(activity.matricula, pin);
            return;
          }
        }
      case 3:
        {
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String email = StringsKt.trim(binding.emailInput.getText().toString()).toString();
          // The password is not trimmed, so surrounding spaces are sent as typed. A password of
          // only spaces still counts as blank.
          String password = binding.passwordInput.getText().toString();
          if (!StringsKt.isBlank(email) && !StringsKt.isBlank(password)) {
            LoginViewModel viewModel = activity.getViewModel();
            // Sets the shared Loading instance, which the observer's login branch renders as
            // disabled buttons.
            viewModel.loginStateData.setValue(loading);
            BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new LoginCall(viewModel, email, password, null)
            );
            return;
          } else {
            PontoFormatter.showMessage(activity, "Preencha email e senha");
            return;
          }
        }
      // Every code above 3, and any negative code, lands here as the reset request.
      default:
        {
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String email = StringsKt.trim(binding.resetEmailInput.getText().toString()).toString();
          if (StringsKt.isBlank(email)) {
            PontoFormatter.showMessage(activity, "Informe seu email");
            return;
          } else {
            LoginViewModel viewModel = activity.getViewModel();
            // The reset flow has its own state holder, so it never touches the login state.
            viewModel.resetStateData.setValue(loading);
            BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new RequestPasswordResetCall(viewModel, email, null)
            );
            return;
          }
        }
    }
  }
}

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

/**
 * One listener class serves five buttons; action picks the branch: 0 user lookup, 1 PIN, 2 quick
 * PIN, 3 email and password, anything else password reset.
 */
public final class LoginButtonClickListener implements View.OnClickListener {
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
    int n0 = 0;
    Loading loading = Loading.INSTANCE;
    int action = this.action;
    LoginBinding binding = this.binding;
    LoginActivity activity = this.activity;
    switch (action) {
      case 0:
        {
          n0 = LoginActivity.initMarker;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          // Trimming first means input of only spaces counts as blank and is rejected without a
          // network call.
          String string2 = StringsKt.trim(binding.matriculaInput.getText().toString()).toString();
          if (StringsKt.isBlank(string2)) {
            PontoFormatter.showMessage(activity, "Informe matrícula ou CPF");
            return;
          } else {
            activity.matricula = string2;
            LoginViewModel loginViewModel2 = activity.getViewModel();
            loginViewModel2.getClass();
            // The loading state is posted before the coroutine starts, so the continue button is
            // disabled before any response can arrive.
            loginViewModel2.authStepState.setValue(AuthLoading.INSTANCE);
            BuildersKt.launch(
              ViewModelKt.getViewModelScope(loginViewModel2),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new CheckUserCall(loginViewModel2, string2, null)
            );
            return;
          }
        }
      case 1:
        {
          n0 = LoginActivity.initMarker;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String string4 = StringsKt.trim(binding.pinInput.getText().toString()).toString();
          // Length is checked after trimming, so exactly six characters are required; "12345 "
          // fails, and non-digits are not rejected here.
          if (string4.length() != 6) {
            PontoFormatter.showMessage(activity, "PIN deve ter 6 dígitos");
            return;
          } else {
            // Relies on matricula stored by action 0; after a mode switch that clears it, the PIN
            // is sent with an empty matricula.
            activity.getViewModel().loginWithPin(activity.matricula, string4);
            return;
          }
        }
      case 2:
        {
          n0 = LoginActivity.initMarker;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String string5 = StringsKt.trim(binding.quickPinInput.getText().toString()).toString();
          if (string5.length() != 6) {
            PontoFormatter.showMessage(activity, "PIN deve ter 6 dígitos");
            return;
          } else {
            activity.getViewModel().loginWithPin(activity.matricula, string5);
            return;
          }
        }
      case 3:
        {
          n0 = LoginActivity.initMarker;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String string6 = StringsKt.trim(binding.emailInput.getText().toString()).toString();
          // The password is not trimmed, so leading or trailing spaces are sent as typed; only an
          // all-blank password is refused.
          String string7 = binding.passwordInput.getText().toString();
          if (!StringsKt.isBlank(string6) && !StringsKt.isBlank(string7)) {
            LoginViewModel loginViewModel3 = activity.getViewModel();
            loginViewModel3.getClass();
            loginViewModel3.loginStateData.setValue(loading);
            BuildersKt.launch(
              ViewModelKt.getViewModelScope(loginViewModel3),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new LoginCall(loginViewModel3, string6, string7, null)
            );
            return;
          } else {
            PontoFormatter.showMessage(activity, "Preencha email e senha");
            return;
          }
        }
      default:
        {
          n0 = LoginActivity.initMarker;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(activity, "this$0");
          String string8 = StringsKt.trim(binding.resetEmailInput.getText().toString()).toString();
          if (StringsKt.isBlank(string8)) {
            PontoFormatter.showMessage(activity, "Informe seu email");
            return;
          } else {
            LoginViewModel loginViewModel4 = activity.getViewModel();
            loginViewModel4.getClass();
            // Reset progress uses its own state holder so it never triggers the login observer's
            // navigation.
            loginViewModel4.resetStateData.setValue(loading);
            BuildersKt.launch(
              ViewModelKt.getViewModelScope(loginViewModel4),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new RequestPasswordResetCall(loginViewModel4, string8, null)
            );
            return;
          }
        }
    }
  }
}

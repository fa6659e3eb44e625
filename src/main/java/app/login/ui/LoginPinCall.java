/*
 * Coroutine body for matrícula-and-PIN login: invoke forwards the view model, username, PIN and
 * the continuation it receives to LoginPinCallKt.LoginPinCall, returning its result.
 */
package app.login.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of the login by matrícula and PIN (auth/login-pin): runs LoginPinCallKt.LoginPinCall. */
public final class LoginPinCall implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final LoginViewModel viewModel;
  public final String username;
  public final String pin;

  /**
   * The last argument is not kept; only invoke's continuation reaches the call.
   */
  public LoginPinCall(LoginViewModel viewModel, String username, String pin, Continuation<?> unused) {
    this.viewModel = viewModel;
    this.username = username;
    this.pin = pin;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return LoginPinCallKt.LoginPinCall(viewModel, username, pin, continuation);
  }
}

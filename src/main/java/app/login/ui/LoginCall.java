/*
 * Coroutine body for email-and-password login: invoke forwards the view model, username, password
 * and the continuation it receives to LoginCallKt.LoginCall, returning its result.
 */
package app.login.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of the login by email and password (auth/login): runs LoginCallKt.LoginCall. */
public final class LoginCall implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final LoginViewModel viewModel;
  public final String username;
  public final String password;

  /**
   * The last argument is not kept; only invoke's continuation reaches the call.
   */
  public LoginCall(LoginViewModel viewModel, String username, String password, Continuation<?> unused) {
    this.viewModel = viewModel;
    this.username = username;
    this.password = password;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return LoginCallKt.LoginCall(viewModel, username, password, continuation);
  }
}

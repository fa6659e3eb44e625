/*
 * Coroutine body for the user lookup: invoke passes the view model, the username and its own
 * continuation to CheckUserCallKt.CheckUserCall and returns what that returns; the continuation
 * given to the constructor is dropped.
 */
package app.login.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of the user lookup (auth/verificar-usuario): runs CheckUserCallKt.CheckUserCall. */
public final class CheckUserCall implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final LoginViewModel viewModel;
  public final String username;

  public CheckUserCall(LoginViewModel viewModel, String username, Continuation<?> unused) {
    this.viewModel = viewModel;
    this.username = username;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return CheckUserCallKt.CheckUserCall(viewModel, username, continuation);
  }
}

/*
 * Coroutine body for a reset request: invoke passes the view model, the email and its own
 * continuation to RequestPasswordResetCallKt.RequestPasswordResetCall and returns that result.
 */
package app.login.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of the password reset request (auth/solicitar-reset): runs RequestPasswordResetCallKt.RequestPasswordResetCall. */
public final class RequestPasswordResetCall implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final LoginViewModel viewModel;
  public final String email;

  /**
   * The continuation parameter is not stored; the call runs with the one given to invoke.
   */
  public RequestPasswordResetCall(LoginViewModel viewModel, String email, Continuation<?> unused) {
    this.viewModel = viewModel;
    this.email = email;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return RequestPasswordResetCallKt.RequestPasswordResetCall(viewModel, email, continuation);
  }
}

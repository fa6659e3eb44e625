/*
 * Coroutine body that passes the held view model, user id and face data, with the continuation
 * given to invoke, to RegisterFaceSuspendKt.registerFaceSuspend and returns its result, which may
 * be the coroutine suspension marker.
 */
package app.home.handlers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that enrols the user's face (registerFaceSuspend). */
public final class FacialEnrollTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final PontoViewModel viewModel;
  public final String userId;
  public final List faceData;

  /**
   * The continuation argument is not stored.
   */
  public FacialEnrollTask(PontoViewModel viewModel, String userId, List faceData, Continuation<?> unused) {
    this.viewModel = viewModel;
    this.userId = userId;
    this.faceData = faceData;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return RegisterFaceSuspendKt.registerFaceSuspend(viewModel, userId, faceData, continuation);
  }
}

/*
 * Coroutine body that forwards the held view model and the continuation given to invoke to
 * LoadPontoConfigSuspendKt.loadPontoConfigSuspend, returning its result; the constructor's
 * continuation is not kept.
 */
package app.home.handlers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that loads the punch configuration (loadPontoConfigSuspend). */
public final class LoadPontoConfigSuspend implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final PontoViewModel viewModel;

  public LoadPontoConfigSuspend(PontoViewModel viewModel, Continuation<?> unused) {
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return LoadPontoConfigSuspendKt.loadPontoConfigSuspend(viewModel, continuation);
  }
}

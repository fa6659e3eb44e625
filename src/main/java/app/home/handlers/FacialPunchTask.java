/*
 * Coroutine body for a facial punch: invoke forwards the punch type, face data, confidence, frame
 * count and location, with its own continuation, to FacialPontoSuspendKt.facialPontoSuspend and
 * returns that result.
 */
package app.home.handlers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that sends a facial punch (facialPontoSuspend). */
public final class FacialPunchTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final PontoViewModel viewModel;
  public final String tipo;
  public final List faceData;
  public final float confidence;
  public final int frames;
  /**
   * Boxed Double, so latitude and longitude may hold null, unlike the primitive confidence and
   * frames.
   */
  public final Double latitude;
  public final Double longitude;

  /**
   * The trailing continuation is discarded; invoke receives the one that is used.
   */
  public FacialPunchTask(PontoViewModel viewModel, String tipo, List faceData, float confidence, int frames, Double latitude, Double longitude, Continuation<?> unused) {
    this.viewModel = viewModel;
    this.tipo = tipo;
    this.faceData = faceData;
    this.confidence = confidence;
    this.frames = frames;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    return FacialPontoSuspendKt.facialPontoSuspend(viewModel, tipo, faceData, confidence, frames, latitude, longitude, continuation);
  }
}

/*
 * Coroutine body that ProfileViewModel.changePin launches: invoke hands the view model, current
 * and new PIN, and the continuation it receives to ChangePinCoroutineKt.changePin and returns that
 * result.
 */
package app.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine body of the PIN change: runs {@code ProfileViewModel.changePin} with the continuation it is given. */
public final class ChangePinCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileViewModel viewModel;
    public final String currentPin;
    public final String newPin;

    /**
     * The view model passes null here; the continuation is not stored.
     */
    public ChangePinCoroutine(ProfileViewModel viewModel, String currentPin, String newPin, Continuation<?> unused) {
        this.viewModel = viewModel;
        this.currentPin = currentPin;
        this.newPin = newPin;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ChangePinCoroutineKt.changePin(viewModel, currentPin, newPin, continuation);
    }
}

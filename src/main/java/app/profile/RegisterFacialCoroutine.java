/*
 * Coroutine body for the face enrolment: invoke passes the view model, user id, facial data and
 * its own continuation to RegisterFacialCoroutineKt.registerFacial and returns that result,
 * possibly the suspension marker.
 */
package app.profile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine body of the face enrolment: runs {@code ProfileViewModel.registerFacial} with the continuation it is given. */
public final class RegisterFacialCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileViewModel viewModel;
    public final String userId;
    public final List facialData;

    /**
     * The continuation argument is dropped; invoke supplies the one used.
     */
    public RegisterFacialCoroutine(ProfileViewModel viewModel, String userId, List facialData, Continuation<?> unused) {
        this.viewModel = viewModel;
        this.userId = userId;
        this.facialData = facialData;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return RegisterFacialCoroutineKt.registerFacial(viewModel, userId, facialData, continuation);
    }
}

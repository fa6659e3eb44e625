package app.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine body of the profile load: runs {@code ProfileViewModel.loadProfile} with the continuation it is given. */
public final class LoadProfileCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileViewModel viewModel;

    /**
     * The continuation argument is not stored; invoke uses the one it receives.
     */
    public LoadProfileCoroutine(ProfileViewModel viewModel, Continuation<?> unused) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns loadProfile's result, which may be the suspension marker.
        return LoadProfileCoroutineKt.loadProfile(viewModel, continuation);
    }
}

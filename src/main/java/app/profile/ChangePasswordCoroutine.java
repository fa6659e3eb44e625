/*
 * Coroutine body that ProfileViewModel.changePassword launches: invoke hands the view model,
 * current and new password, and the continuation it receives to
 * ChangePasswordCoroutineKt.changePassword and returns that result.
 */
package app.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine body of the password change: runs {@code ProfileViewModel.changePassword} with the continuation it is given. */
public final class ChangePasswordCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileViewModel viewModel;
    public final String currentPassword;
    public final String newPassword;

    /**
     * The view model builds this with a null continuation; the argument is not stored.
     */
    public ChangePasswordCoroutine(ProfileViewModel viewModel, String currentPassword, String newPassword, Continuation<?> unused) {
        this.viewModel = viewModel;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ChangePasswordCoroutineKt.changePassword(viewModel, currentPassword, newPassword, continuation);
    }
}

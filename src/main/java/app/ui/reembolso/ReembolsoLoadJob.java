/*
 * Coroutine body whose invoke ignores the scope and hands the continuation to a new
 * ReembolsoEnviarJob built on the same view model, returning what its run returns.
 */
package app.ui.reembolso;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that loads the user's reimbursement requests into the view model's list. */
public final class ReembolsoLoadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ReembolsoViewModel viewModel;

    /**
     * The continuation argument is not kept.
     */
    public ReembolsoLoadJob(ReembolsoViewModel viewModel, Continuation<?> unused) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new ReembolsoEnviarJob(viewModel).run(continuation);
    }
}

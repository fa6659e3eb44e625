/*
 * Coroutine body for selectMonth's load: invoke hands the held view model and month string, plus
 * the continuation it receives, to DordaraLoaderKt.loadSelectedDordara and returns that call's
 * result.
 */
package app.dordara;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body selectMonth launches: loads the payslip of the month it is given. */
public final class DordaraLoader implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final DordaraViewModel viewModel;
    private final String mes;

    /**
     * The constructor's continuation is ignored; only the one given to invoke is used.
     */
    public DordaraLoader(DordaraViewModel viewModel, String mes, Continuation<?> unused) {
        this.viewModel = viewModel;
        this.mes = mes;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return DordaraLoaderKt.loadSelectedDordara(viewModel, mes, continuation);
    }
}

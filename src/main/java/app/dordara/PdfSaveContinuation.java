/*
 * Coroutine block that publishes a saved PDF file to the view model. create copies the view model
 * and file into a fresh instance bound to the given continuation. invoke builds such an instance
 * and runs it at once, and invokeSuspend sets pdfFile to the file.
 */
package app.dordara;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class PdfSaveContinuation extends ContinuationImpl implements Function2 {
    public final DordaraViewModel viewModel;
    public final File file;

    public PdfSaveContinuation(DordaraViewModel dordaraViewModel, File file, Continuation continuation) {
        super(continuation);
        this.viewModel = dordaraViewModel;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast; the body never uses it.
        PdfSaveContinuation pdfSaveContinuation = (PdfSaveContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The new instance is run directly and Unit is returned, since the body has no suspension
        // point.
        pdfSaveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PdfSaveContinuation(this.viewModel, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, and in that case pdfFile is left
        // unchanged.
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must be called on the main thread, so this block has to run on a
        // main-thread dispatcher.
        this.viewModel.pdfFile.setValue(this.file);
        return Unit.INSTANCE;
    }
}

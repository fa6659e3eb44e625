/*
 * Handles both buttons of the refund form, picking one action by kind. One action opens a picker
 * for files of any type. The other validates the value, date and category fields and hands them to
 * the view model. Before submitting, it sets the upload state to loading, then starts a coroutine
 * in the view model's scope carrying the form data and the selected file, so observers see loading
 * before any result.
 */
package app.ui.reembolso;

import android.view.View;

import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity;

import helpers.PontoFormatter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import databinding.ActivityReembolsoBinding;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.List;

public final class ReembolsoClickListener implements View.OnClickListener {

    // 0 opens the file picker, any other value submits the form
    public final int kind;
    public final ReembolsoActivity activity;

    public ReembolsoClickListener(ReembolsoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {

        switch (kind){
            case 0: {
                final ReembolsoActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resultLauncher.launch("*/*");
                break;
            }
            default: {

                final ReembolsoActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                final ActivityReembolsoBinding binding = activity.binding;
                // The activity assigns the binding; reading it before that throws the
                // uninitialized-property error rather than a plain null pointer exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Commas become dots and spaces are trimmed before parsing, so " 12,50 " becomes
                // "12.50" and parses to 12.5.
                String valorStr = StringsKt.trim(StringsKt.replace(binding.etValor.getText().toString(), ",", ".", false)).toString();
                Intrinsics.checkNotNullParameter(valorStr, "<this>");
                Double valor;
                try {
                    valor = StringsKt.toDoubleOrNull(valorStr);
                } catch (NumberFormatException unused) {
                    valor = null;
                }

                // Empty, unparsable, zero and negative values such as "", "abc" or "0" stop here
                // with a message, and nothing is sent.
                if (valor == null || valor <= 0.0) {
                    PontoFormatter.showMessage(activity, "Valor inv\u00e1lido");
                    break;
                }
                // The date listener fills selectedDate in yyyy-MM-dd form; while it is blank,
                // submission is refused.
                String dataSelecionada = activity.selectedDate;
                Intrinsics.checkNotNullExpressionValue(dataSelecionada, "dataSelecionada");
                if (StringsKt.isBlank(dataSelecionada)) {
                    PontoFormatter.showMessage(activity, "Informe a data");
                    break;
                }

                // Spinner positions map in order onto these five category keys. A position outside
                // 0..4, such as -1 when nothing is selected, falls back to "outros".
                final List<String> opcoes = ArraysKt.asList(new String[]{"transporte", "alimentacao", "hospedagem", "material", "outros"});
                int selectedPosition = binding.spinnerCategoria.getSelectedItemPosition();
                String categoria = selectedPosition >= 0 && selectedPosition <= CollectionsKt.getLastIndex(opcoes) ? opcoes.get(selectedPosition) : "outros";

                ReembolsoViewModel viewModel = activity.getViewModel();
                double valorDouble = valor.doubleValue();
                String data = activity.selectedDate;
                Intrinsics.checkNotNullExpressionValue(data, "dataSelecionada");
                String descricao = StringsKt.trim(binding.etDescricao.getText().toString()).toString();
                File selectedFile = activity.selectedFile;
                Intrinsics.checkNotNullParameter(categoria, "categoria");
                Intrinsics.checkNotNullParameter(descricao, "descricao");
                // Loading is published on the main thread before the coroutine is launched, so the
                // state already reads loading when the request starts.
                viewModel.mutableUploadState.setValue(LoadingState.instance);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendReembolsoAction(valorDouble, data, categoria, descricao, selectedFile, viewModel, null));

                break;
            }
        }
    }

}

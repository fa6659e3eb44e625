/*
 * Receives pushed values and casts them according to `index`. With index 0 the value is the
 * reimbursement list, which refreshes the adapter and the empty label. With any other index the
 * value is an EnvioState, which drives the send button, the progress bar and the form. After a
 * success or an error it writes IdleState back to the view model's upload state, so that outcome
 * is not handled again, and the idle value then lands in the else branch.
 */
package app.ui.reembolso

import android.view.View
import br.com.lorlavan.app.data.network.models.Reembolso
import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity
import helpers.PontoFormatter
import kotlin.jvm.internal.Lambda

// index 0 observes the reimbursement list; any other index observes the upload state
class ReembolsoStateObserver(val activity: ReembolsoActivity, val index: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // This is an unchecked cast, so a non-list value with index 0 throws
                // ClassCastException.
                val list = value as List<Reembolso>
                activity.binding.rvReembolsos.adapter.let {
                    val adapter = it as ReembolsoAdapter
                    // The whole list is replaced and every row is redrawn, even when only one item
                    // changed.
                    adapter.items.clear(); adapter.items.addAll(list); adapter.notifyDataSetChanged()
                }
                activity.binding.tvEmptyLista.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
            }
            else -> when (val state = value as EnvioState) {
                is LoadingState -> {
                    activity.binding.btnEnviar.isEnabled = false
                    activity.binding.btnEnviar.text = "Enviando..."
                    activity.binding.progressBar.visibility = View.VISIBLE
                }
                is SuccessState -> {
                    activity.binding.btnEnviar.isEnabled = true
                    activity.binding.btnEnviar.text = "Enviar para aprovação"
                    PontoFormatter.hide(activity.binding.progressBar)
                    PontoFormatter.showMessage(activity, state.message)
                    activity.binding.etDescricao.text?.clear()
                    activity.binding.etValor.text?.clear()
                    // Resets the category spinner to position 4, which requires the spinner to
                    // have at least five entries.
                    activity.binding.spinnerCategoria.setSelection(4)
                    // Clearing selectedFile here keeps the next send from reusing the previous
                    // receipt.
                    activity.selectedFile = null
                    activity.binding.tvArquivoNome.text = ""
                    PontoFormatter.hide(activity.binding.tvArquivoNome)
                    activity.viewModel.mutableUploadState.value = IdleState.instance
                }
                is ErrorState -> {
                    activity.binding.btnEnviar.isEnabled = true
                    activity.binding.btnEnviar.text = "Enviar para aprovação"
                    PontoFormatter.hide(activity.binding.progressBar)
                    PontoFormatter.showMessage(activity, state.message)
                    activity.viewModel.mutableUploadState.value = IdleState.instance
                }
                else -> {
                    // The idle state, or any other state, re-enables the button without restoring
                    // its label.
                    activity.binding.btnEnviar.isEnabled = true
                    PontoFormatter.hide(activity.binding.progressBar)
                }
            }
        }
    }
}

/*
 * Loads the reimbursement list from the api into the view model's result, and leaves the old value
 * in place on a failed response or any exception.
 */
package app.ui.reembolso

import br.com.lorlavan.app.data.network.listarReembolsos

class ReembolsoEnviarJob(private val viewModel: ReembolsoViewModel) {
    suspend fun run() {
        try {
            val response = viewModel.api.listarReembolsos()
            if (response.isSuccessful) {
                // A null body or null data becomes an empty list, which the observer shows as the
                // empty label.
                viewModel.mutableResult.value = response.body()?.data?.reembolsos ?: emptyList()
            }
        } catch (e: Exception) {}
    }
}

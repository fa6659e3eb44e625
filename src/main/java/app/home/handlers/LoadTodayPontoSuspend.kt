/*
 * Loads today's entries into mutableHistory; a successful empty reply clears it, while failures
 * and exceptions keep it.
 */
package app.home.handlers

import br.com.lorlavan.app.data.network.pontoHoje

internal suspend fun loadTodayPontoSuspend(viewModel: PontoViewModel) {
    try {
        val response = viewModel.apiService.pontoHoje()
        if (response.isSuccessful) {
            viewModel.mutableHistory.value = response.body()?.data ?: emptyList<Any>()
        }
    } catch (e: Exception) {}
}

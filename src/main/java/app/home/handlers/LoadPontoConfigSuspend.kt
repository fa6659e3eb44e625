/*
 * Loads the config into mutablePending; missing data or any exception leaves it unchanged.
 */
package app.home.handlers

import br.com.lorlavan.app.data.network.pontoConfig

internal suspend fun loadPontoConfigSuspend(viewModel: PontoViewModel) {
    try {
        viewModel.apiService.pontoConfig().body()?.data?.let {
            viewModel.mutablePending.value = it
        }
    } catch (e: Exception) {}
}

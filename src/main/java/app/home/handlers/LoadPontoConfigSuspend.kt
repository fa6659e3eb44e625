package app.home.handlers

/**
 * Failures are silent: on error or missing data the pending value keeps its previous contents.
 */
internal suspend fun loadPontoConfigSuspend(viewModel: PontoViewModel) {
    try {
        viewModel.apiService.pontoConfig().body()?.data?.let {
            viewModel.pendingMutable.value = it
        }
    } catch (e: Exception) {}
}

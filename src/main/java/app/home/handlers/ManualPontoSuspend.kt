package app.home.handlers

import br.com.lorlavan.app.data.network.models.RegistrarPontoRequest

/**
 * Registers a manual clock-in without face data.
 */
internal suspend fun manualPontoSuspend(
    viewModel: PontoViewModel,
    userId: String,
    latitude: Double?,
    longitude: Double?
) {
    try {
        // hasLocation is always true, even when latitude and longitude are null.
        val request = RegistrarPontoRequest(
            userId = userId,
            tipo = "manual",
            latitude = latitude,
            longitude = longitude,
            hasLocation = true
        )
        val response = viewModel.apiService.registrarPonto(request)
        PontoViewModel.handleRegisterResponse(viewModel, response)
    } catch (e: Exception) {
        // Any exception, not only network ones, shows the connection error.
        viewModel.messageMutable.value = PontoMessage.PontoError("Sem conexão com o servidor")
    }
}

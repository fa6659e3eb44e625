package app.home.handlers

import br.com.lorlavan.app.data.network.models.RegistrarPontoRequest
import br.com.lorlavan.app.data.network.registrarPonto
import kotlin.coroutines.cancellation.CancellationException

/**
 * Registers a manual clock-in without face data.
 */
internal suspend fun manualPontoSuspend(
    viewModel: PontoViewModel,
    tipo: String,
    latitude: Double?,
    longitude: Double?
) {
    try {
        // Latitude and longitude are left out of the request when they are null.
        val request = RegistrarPontoRequest(
            tipo = tipo,
            metodo = "manual",
            latitude = latitude,
            longitude = longitude
        )
        val response = viewModel.apiService.registrarPonto(request)
        PontoViewModel.handleRegisterResponse(viewModel, response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception, not only network ones, shows the connection error.
        viewModel.state.value = PontoError("Sem conexão com o servidor", null)
    }
}

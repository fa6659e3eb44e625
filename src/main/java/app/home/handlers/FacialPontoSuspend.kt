/*
 * Registers a facial time entry. It fetches a nonce, then sends it with the face descriptor,
 * score, frame count and location, and passes the response to the view model's shared handler; any
 * exception sets a connection error state.
 */
package app.home.handlers

import br.com.lorlavan.app.data.network.models.RegistrarPontoRequest
import br.com.lorlavan.app.data.network.facialNonce
import br.com.lorlavan.app.data.network.registrarPonto

internal suspend fun facialPontoSuspend(
    viewModel: PontoViewModel,
    tipo: String,
    faceData: List<Double>,
    confidence: Float,
    numFrames: Int,
    latitude: Double?,
    longitude: Double?
) {
    try {
        // A missing body or missing data gives a null nonce, and the request is still sent.
        val nonce = viewModel.apiService.facialNonce().body()?.data?.nonce
        val request = RegistrarPontoRequest(
            tipo = tipo,
            metodo = "facial",
            descriptor = faceData,
            facialScore = confidence.toDouble(),
            facialNonce = nonce,
            livenessConfirmado = true,
            numFrames = numFrames,
            latitude = latitude,
            longitude = longitude
        )
        val response = viewModel.apiService.registrarPonto(request)
        PontoViewModel.handleRegisterResponse(viewModel, response)
    } catch (e: Exception) {
        viewModel.state.value = PontoError("Sem conexão com o servidor", null)
    }
}

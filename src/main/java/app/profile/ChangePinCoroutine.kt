/*
 * Sends the current and new PIN to the server and publishes a success or error event with the
 * result.
 */
package app.profile

import br.com.lorlavan.app.data.network.models.AlterarPinRequest
import br.com.lorlavan.app.data.network.alterarPin
import util.ApiErrorParser

suspend fun ProfileViewModel.changePin(currentPin: String, newPin: String) {
    try {
        val response = apiService.alterarPin(AlterarPinRequest(currentPin, newPin))
        if (response.isSuccessful) {
            events.value = SuccessEvent("PIN alterado com sucesso!")
        } else {
            events.value = ErrorEvent(ApiErrorParser.parse(response, "Erro ao alterar PIN").first)
        }
    } catch (e: Exception) {
        // Any thrown exception is reported as a lost server connection.
        events.value = ErrorEvent("Sem conexão com o servidor")
    }
}

/*
 * Requests a password reset for an email and reports the result through resetStateData:
 * LoginSuccess.INSTANCE on a successful response, otherwise a LoginError with the parsed API
 * message.
 */
package app.login.ui

import br.com.lorlavan.app.data.network.models.SolicitarResetRequest
import util.ApiErrorParser
import br.com.lorlavan.app.data.network.solicitarReset
import kotlin.coroutines.cancellation.CancellationException

/** Chamada ao backend: solicita redefinição de senha. */
internal suspend fun LoginViewModel.RequestPasswordResetCall(email: String) {
    try {
        val response = api.solicitarReset(SolicitarResetRequest(email))
        if (response.isSuccessful) {
            resetStateData.value = LoginSuccess.INSTANCE
        } else {
            val apiError = ApiErrorParser.parse(response, "Erro ao solicitar reset")
            resetStateData.value = LoginError(apiError.first)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        // Any other exception ends as a connection error.
        resetStateData.value = LoginError("Sem conexão com o servidor")
    }
}

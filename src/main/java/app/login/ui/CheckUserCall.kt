/*
 * Asks the backend whether a username exists and whether it has a PIN, and publishes the outcome
 * to authStepState as either UserFoundEvent or AuthError. Any thrown exception ends as a
 * connection error.
 */
package app.login.ui

import br.com.lorlavan.app.data.network.models.VerificarUsuarioRequest
import util.ApiErrorParser
import br.com.lorlavan.app.data.network.verificarUsuario

/** Chamada ao backend: verifica se o usuário existe e se tem PIN. */
internal suspend fun LoginViewModel.CheckUserCall(username: String) {
    try {
        val response = api.verificarUsuario(VerificarUsuarioRequest(username))
        if (response.isSuccessful) {
            val data = response.body()?.data
            // Comparing with true means a missing body, missing data, or a false or null flag all
            // fall through to the not-found error.
            if (data?.existe == true) {
                // A null nome becomes an empty name.
                authStepState.value = UserFoundEvent(
                    userName = data.nome ?: "",
                    pinHabilitado = data.pinAtivo
                )
            } else {
                authStepState.value = AuthError("Usuário não encontrado")
            }
        } else {
            // The parser gets the fallback message, and only the first element of its result is
            // shown.
            val apiError = ApiErrorParser.parse(response, "Usuário não encontrado")
            authStepState.value = AuthError(apiError.first)
        }
    } catch (_: Exception) {
        authStepState.value = AuthError("Sem conexão com o servidor")
    }
}

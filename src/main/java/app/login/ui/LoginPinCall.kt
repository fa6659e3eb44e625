/*
 * Works like the password login but sends the PIN to the loginPin endpoint; the response goes
 * through the same onLoginResponse, so both logins end in one state.
 */
package app.login.ui

import br.com.lorlavan.app.data.network.models.LoginPinRequest
import br.com.lorlavan.app.data.network.loginPin

/** Chamada ao backend: login via PIN. */
internal suspend fun LoginViewModel.LoginPinCall(username: String, pin: String) {
    try {
        val response = api.loginPin(LoginPinRequest(username, pin))
        LoginViewModel.onLoginResponse(this, response)
    } catch (_: Exception) {
        loginStateData.value = LoginError("Sem conexão com o servidor")
    }
}

/*
 * Posts the username and password to the login endpoint and leaves handling the response to
 * LoginViewModel.onLoginResponse; any thrown exception becomes a connection error in
 * loginStateData.
 */
package app.login.ui

import br.com.lorlavan.app.data.network.models.LoginRequest
import br.com.lorlavan.app.data.network.login

/** Chamada ao backend: login via senha. */
internal suspend fun LoginViewModel.LoginCall(username: String, password: String) {
    try {
        val response = api.login(LoginRequest(username, password))
        LoginViewModel.onLoginResponse(this, response)
    } catch (_: Exception) {
        loginStateData.value = LoginError("Sem conexão com o servidor")
    }
}

/*
 * Sends the current and new password to the server and reports the result through the view model's
 * events as either a success message or an error message.
 */
package app.profile

import br.com.lorlavan.app.data.network.models.AlterarSenhaRequest
import br.com.lorlavan.app.data.network.alterarSenha
import util.ApiErrorParser

suspend fun ProfileViewModel.changePassword(currentPassword: String, newPassword: String) {
    try {
        val response = apiService.alterarSenha(AlterarSenhaRequest(currentPassword, newPassword))
        if (response.isSuccessful) {
            events.value = SuccessEvent("Senha alterada com sucesso!")
        } else {
            // Only the first element of the pair that ApiErrorParser returns becomes the error
            // text.
            events.value = ErrorEvent(ApiErrorParser.parse(response, "Erro ao alterar senha").first)
        }
    } catch (e: Exception) {
        events.value = ErrorEvent("Sem conexão com o servidor")
    }
}

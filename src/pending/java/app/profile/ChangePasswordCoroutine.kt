package app.profile

import br.com.lorlavan.app.data.network.models.AlterarSenhaRequest
import network.ApiErrorParser

suspend fun ProfileViewModel.changePassword(currentPassword: String, newPassword: String) {
    try {
        // Passwords are sent as given; validation is left to the server.
        val response = apiService.alterarSenha(AlterarSenhaRequest(currentPassword, newPassword))
        if (response.isSuccessful) {
            events.j(SuccessEvent("Senha alterada com sucesso!"))
        } else {
            events.j(ErrorEvent(ApiErrorParser.parse(response, "Erro ao alterar senha").message))
        }
    } catch (e: Exception) {
        // Any thrown exception, including parse failures, shows the no-connection message.
        events.j(ErrorEvent("Sem conexão com o servidor"))
    }
}

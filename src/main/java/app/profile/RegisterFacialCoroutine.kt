/*
 * Uploads a user's facial data, then publishes a success event and calls refresh, or publishes an
 * error event instead.
 */
package app.profile

import br.com.lorlavan.app.data.network.models.CadastrarFacialRequest
import br.com.lorlavan.app.data.network.cadastrarFacial
import util.ApiErrorParser
import kotlin.coroutines.cancellation.CancellationException

suspend fun ProfileViewModel.registerFacial(userId: String, facialData: List<Float>) {
    try {
        val response = apiService.cadastrarFacial(userId, CadastrarFacialRequest(facialData))
        if (response.isSuccessful) {
            events.value = SuccessEvent("Biometria facial cadastrada!")
            refresh()
        } else {
            events.value = ErrorEvent(ApiErrorParser.parse(response, "Erro ao cadastrar biometria").first)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        events.value = ErrorEvent("Sem conexão com o servidor")
    }
}

/*
 * Uploads a user's face descriptor and reports the outcome through the view model's state.
 */
package app.home.handlers

import br.com.lorlavan.app.data.network.cadastrarFacial
import br.com.lorlavan.app.data.network.models.CadastrarFacialRequest

internal suspend fun registerFaceSuspend(viewModel: PontoViewModel, userId: String, faceData: List<Float>) {
    try {
        val response = viewModel.apiService.cadastrarFacial(userId, CadastrarFacialRequest(faceData))
        if (response.isSuccessful) {
            viewModel.state.value = PontoSuccess("Rosto cadastrado com sucesso!")
            viewModel.loadAjustes()
        } else {
            // Uses the server's message when the body has one; otherwise it falls back to a fixed
            // text.
            viewModel.state.value = PontoError(
                response.body()?.message ?: "Erro ao cadastrar rosto", null
            )
        }
    } catch (e: Exception) {
        // Any exception ends here, not only network failures.
        viewModel.state.value = PontoError("Sem conexão com o servidor", null)
    }
}

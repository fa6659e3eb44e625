package app.home.handlers

import br.com.lorlavan.app.data.network.models.CadastrarFacialRequest

/**
 * Sends the face vector for the given user; any outcome, including a thrown exception, ends as a
 * message on the view model.
 */
internal suspend fun registerFaceSuspend(viewModel: PontoViewModel, userId: String, faceData: List<Float>) {
    try {
        val response = viewModel.apiService.cadastrarFacial(userId, CadastrarFacialRequest(faceData))
        if (response.isSuccessful) {
            viewModel.messageMutable.value = PontoMessage.SuccessMessage("Rosto cadastrado com sucesso!")
            // Settings are reloaded only after a successful registration, so the new face state
            // shows up.
            viewModel.loadAjustes()
        } else {
            viewModel.messageMutable.value = PontoMessage.PontoError(
                response.body()?.message ?: "Erro ao cadastrar rosto"
            )
        }
    } catch (e: Exception) {
        viewModel.messageMutable.value = PontoMessage.PontoError("Sem conexão com o servidor")
    }
}

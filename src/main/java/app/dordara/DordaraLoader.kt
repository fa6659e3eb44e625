package app.dordara

import br.com.lorlavan.app.data.network.dordara
import util.ApiErrorParser

internal suspend fun DordaraViewModel.loadSelectedDordara(dordaraId: String) {
    try {
        val response = apiService.dordara(dordaraId)
        if (response.isSuccessful) {
            dordara.value = response.body()?.data
        } else {
            // The default message is used when the error body cannot be parsed.
            val (message, code) = ApiErrorParser.parse(response, "Dordara não encontrado")
            dordara.value = null
            // The two module codes get a fixed text only when the server message is blank.
            error.value =
                if ((code == "MODULO_INATIVO" || code == "SEM_DORDARA") && message.isBlank()) "Módulo não disponível" else message
        }
    } catch (e: Exception) { error.value = "Sem conexão com o servidor" } finally { loading.value = false }
}

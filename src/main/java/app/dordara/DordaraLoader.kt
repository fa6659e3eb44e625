package app.dordara

import br.com.lorlavan.app.data.network.dordara
import util.ApiErrorParser

internal suspend fun DordaraViewModel.loadSelectedDordara(mes: String) {
    try {
        val response = apiService.dordara(mes)
        if (response.isSuccessful) {
            dordara.value = response.body()?.data
        } else {
            // The default message is used when the error body cannot be parsed.
            val (message, code) = ApiErrorParser.parse(response, "Dordara não encontrado")
            dordara.value = null
            // A month without a payslip sets no error, so the empty-month text stays; the module
            // code gets a fixed text only when the server message is blank.
            if (code != "SEM_DORDARA") error.value =
                if (code == "MODULO_INATIVO" && message.isBlank()) "Módulo não disponível" else message
        }
    } catch (e: Exception) { error.value = "Sem conexão com o servidor" } finally { loading.value = false }
}

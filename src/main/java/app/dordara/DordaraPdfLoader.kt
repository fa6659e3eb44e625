/*
 * Fetches the payslip PDF by id, saves it off the main thread on success, and otherwise stores an
 * error message; loading is cleared in every outcome.
 */
package app.dordara

import android.content.Context
import br.com.lorlavan.app.data.network.dordaraPdf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ApiErrorParser

internal suspend fun DordaraViewModel.downloadDordaraPdf(context: Context, dordaraId: String) {
    try {
        val response = apiService.dordaraPdf(dordaraId)
        if (response.isSuccessful) {
            // A successful response with no body saves nothing and sets no error.
            response.body()?.also { body ->
                return withContext(Dispatchers.IO) { saveDordaraPdf(context, body) }
            }
        } else {
            error.value = ApiErrorParser.parse(response, "Erro ao baixar PDF").first
        }
    } catch (caught: Exception) {
        error.value = "Erro ao baixar PDF: ${caught.message}"
    } finally { loading.value = false }
}

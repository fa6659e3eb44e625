/*
 * Builds a multipart request from the form values and an optional file, then sends it through the
 * view model's api. The outcome goes to mutableUploadState: SuccessState followed by a list reload
 * through ReembolsoEnviarJob, an ErrorState with the parsed server message, or a connection error
 * when any exception occurs. The invoke override lets an instance serve as a suspending
 * (CoroutineScope, Continuation) body that runs `run`.
 */
package app.ui.reembolso

import androidx.lifecycle.viewModelScope
import br.com.lorlavan.app.data.network.criarReembolso
import kotlinx.coroutines.CoroutineScope
import util.ApiErrorParser
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SendReembolsoAction(
    private val valor: Double,
    private val descricao: String,
    private val categoria: String,
    private val dataDespesa: String,
    private val arquivo: File?,
    private val viewModel: ReembolsoViewModel
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** As Java builds it, with a trailing unused argument, to be launched as a coroutine body. */
    constructor(valor: Double, descricao: String, categoria: String, dataDespesa: String, arquivo: File?,
                viewModel: ReembolsoViewModel, unused: Any?) : this(valor, descricao, categoria, dataDespesa, arquivo, viewModel)

    /**
     * Runs `run` directly on the given continuation; it returns COROUTINE_SUSPENDED if `run`
     * suspends, and the result otherwise.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        try {
            // Double formatting always uses a dot, so 12.5 is sent as "12.5" and 10.0 as "10.0".
            val reqValor = valor.toString().toRequestBody("text/plain".toMediaType())
            val reqDescricao = descricao.toRequestBody("text/plain".toMediaType())
            val reqCategoria = categoria.toRequestBody("text/plain".toMediaType())
            val reqData = dataDespesa.toRequestBody("text/plain".toMediaType())
            val filePart = arquivo?.let {
                val mediaType = when {
                    it.name.endsWith(".pdf") -> "application/pdf"
                    else -> "image/*"
                }
                val req = it.asRequestBody(mediaType.toMediaType())
                // When arquivo is null, filePart is null and no "comprovante" part is sent.
                MultipartBody.Part.createFormData("comprovante", it.name, req)
            }
            val response = viewModel.api.criarReembolso(reqValor, reqDescricao, reqCategoria, reqData, filePart)
            if (response.isSuccessful) {
                viewModel.mutableUploadState.value = SuccessState()
                // The reload runs as a separate coroutine in viewModelScope, so SuccessState is
                // published before the list refresh.
                viewModel.viewModelScope.launch { ReembolsoEnviarJob(viewModel).run() }
            } else viewModel.mutableUploadState.value = ErrorState(ApiErrorParser.parse(response, "Erro ao enviar").first)
        } catch (e: Exception) {
            // Any exception, from building the parts or from the call itself, is reported as the
            // same no-connection message.
            viewModel.mutableUploadState.value = ErrorState("Sem conexão com o servidor")
        }
    }
}

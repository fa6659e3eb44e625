/*
 * Turns every continuation-taking ApiService method into a suspend function of the same name.
 * suspendCoroutineUninterceptedOrReturn gives the lambda the caller's continuation, each argument
 * goes through unchanged with that continuation last, and the Java method's return value comes
 * straight back. A plain value is the call's result at once, while the suspension marker makes the
 * caller wait until the continuation is resumed.
 */
package br.com.lorlavan.app.data.network

import br.com.lorlavan.app.data.network.models.*
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/*
 * ApiService is written in Java with an explicit Continuation; Kotlin callers call its methods
 * as suspend functions, which these extensions give them by handing their continuation on.
 */
suspend fun ApiService.verificarUsuario(body: VerificarUsuarioRequest): Response<ApiResponse<VerificarUsuarioResponse>> = suspendCoroutineUninterceptedOrReturn { verificarUsuario(body, it) }
/**
 * login and loginPin both answer with an AuthResponse in the envelope, so callers can handle both
 * the same way after success.
 */
suspend fun ApiService.login(body: LoginRequest): Response<ApiResponse<AuthResponse>> = suspendCoroutineUninterceptedOrReturn { login(body, it) }
suspend fun ApiService.loginPin(body: LoginPinRequest): Response<ApiResponse<AuthResponse>> = suspendCoroutineUninterceptedOrReturn { loginPin(body, it) }
/**
 * The payload is typed Any, so callers get it untyped.
 */
suspend fun ApiService.solicitarReset(body: SolicitarResetRequest): Response<ApiResponse<Any>> = suspendCoroutineUninterceptedOrReturn { solicitarReset(body, it) }
suspend fun ApiService.alterarSenha(body: AlterarSenhaRequest) = suspendCoroutineUninterceptedOrReturn { alterarSenha(body, it) }
suspend fun ApiService.alterarPin(body: AlterarPinRequest) = suspendCoroutineUninterceptedOrReturn { alterarPin(body, it) }
suspend fun ApiService.me() = suspendCoroutineUninterceptedOrReturn { me(it) }
suspend fun ApiService.pontoHoje() = suspendCoroutineUninterceptedOrReturn { pontoHoje(it) }
/**
 * inicio and fim are nullable and handed on as given.
 */
suspend fun ApiService.pontoHistorico(inicio: String?, fim: String?): Response<ApiResponse<List<RegistroPonto>>> = suspendCoroutineUninterceptedOrReturn { pontoHistorico(inicio, fim, it) }
suspend fun ApiService.facialNonce() = suspendCoroutineUninterceptedOrReturn { facialNonce(it) }
suspend fun ApiService.registrarPonto(body: RegistrarPontoRequest) = suspendCoroutineUninterceptedOrReturn { registrarPonto(body, it) }
suspend fun ApiService.pontoConfig() = suspendCoroutineUninterceptedOrReturn { pontoConfig(it) }
suspend fun ApiService.cadastrarFacial(usuarioId: String, body: CadastrarFacialRequest) = suspendCoroutineUninterceptedOrReturn { cadastrarFacial(usuarioId, body, it) }
suspend fun ApiService.dordara(mes: String) = suspendCoroutineUninterceptedOrReturn { dordara(mes, it) }
suspend fun ApiService.dordaraPdf(id: String) = suspendCoroutineUninterceptedOrReturn { dordaraPdf(id, it) }
suspend fun ApiService.listarReembolsos() = suspendCoroutineUninterceptedOrReturn { listarReembolsos(it) }
/**
 * The four text fields arrive as RequestBody parts and the nullable comprovante as a
 * MultipartBody.Part, all passed on in this order.
 */
suspend fun ApiService.criarReembolso(
    valor: RequestBody, dataDespesa: RequestBody, categoria: RequestBody, descricao: RequestBody,
    comprovante: MultipartBody.Part?,
) = suspendCoroutineUninterceptedOrReturn { criarReembolso(valor, dataDespesa, categoria, descricao, comprovante, it) }

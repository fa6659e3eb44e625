package br.com.lorlavan.app.data.network;

import br.com.lorlavan.app.data.network.models.AlterarPinRequest;
import br.com.lorlavan.app.data.network.models.AlterarSenhaRequest;
import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.AuthResponse;
import br.com.lorlavan.app.data.network.models.CadastrarFacialRequest;
import br.com.lorlavan.app.data.network.models.Dordara;
import br.com.lorlavan.app.data.network.models.FacialNonceResponse;
import br.com.lorlavan.app.data.network.models.LoginPinRequest;
import br.com.lorlavan.app.data.network.models.LoginRequest;
import br.com.lorlavan.app.data.network.models.PontoConfig;
import br.com.lorlavan.app.data.network.models.ReembolsoListResponse;
import br.com.lorlavan.app.data.network.models.RefreshRequest;
import br.com.lorlavan.app.data.network.models.RegistrarPontoRequest;
import br.com.lorlavan.app.data.network.models.RegistrarPontoResponse;
import br.com.lorlavan.app.data.network.models.RegistroPonto;
import br.com.lorlavan.app.data.network.models.ResumoDordara;
import br.com.lorlavan.app.data.network.models.SolicitarResetRequest;
import br.com.lorlavan.app.data.network.models.Usuario;
import br.com.lorlavan.app.data.network.models.VerificarUsuarioRequest;
import br.com.lorlavan.app.data.network.models.VerificarUsuarioResponse;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * ApiService — todas as chamadas HTTP da API PontoFácil.
 * Anotações Retrofit:
 * - @POST, @GET, @PUT → métodos HTTP para endpoints
 * - @Body → body de request como JSON (Gson)
 * - @Multipart + @Part → envio de arquivo (reembolso com foto)
 * - @Streaming → download de PDF sem carregar na memória
 * - @Path → parâmetro de rota ({id} nas URLs)
 * - @Query → parâmetro de query string (?mes=, ?inicio=, ?fim=)
 * - Response<T> → wrapper que preserva o status HTTP
 * - Continuation → parâmetro de coroutine Kotlin, passado como parâmetro no Java
 */
public interface ApiService {

    // ── Auth ───────────────────────────────────────────────────

    @POST("auth/verificar-usuario")
    Object verificarUsuario(
            @Body VerificarUsuarioRequest body,
            Continuation<? super Response<ApiResponse<VerificarUsuarioResponse>>> continuation
    );

    /**
     * Each method takes a Continuation and returns Object, so from Java it is called like a Kotlin
     * suspend function; the result arrives through the continuation.
     */
    @POST("auth/login")
    Object login(
            @Body LoginRequest body,
            Continuation<? super Response<ApiResponse<AuthResponse>>> continuation
    );

    /**
     * Returns the same AuthResponse type as login, so both paths can be handled by one
     * session-saving routine.
     */
    @POST("auth/login-pin")
    Object loginPin(
            @Body LoginPinRequest body,
            Continuation<? super Response<ApiResponse<AuthResponse>>> continuation
    );

    /**
     * Answers with a fresh AuthResponse; it goes through the same client, so AuthInterceptor also
     * runs on this call.
     */
    @POST("auth/refresh")
    Object refresh(
            @Body RefreshRequest body,
            Continuation<? super Response<ApiResponse<AuthResponse>>> continuation
    );

    /**
     * The payload is typed Object because only the ApiResponse envelope and the HTTP status matter
     * to the caller.
     */
    @POST("auth/solicitar-reset")
    Object solicitarReset(
            @Body SolicitarResetRequest body,
            Continuation<? super Response<ApiResponse<Object>>> continuation
    );

    /**
     * Uses PUT, not POST. The verb must match the backend route or the server rejects the call.
     */
    @PUT("auth/alterar-senha")
    Object alterarSenha(
            @Body AlterarSenhaRequest body,
            Continuation<? super Response<ApiResponse<Object>>> continuation
    );

    /**
     * Also PUT, like alterar-senha; the body type is AlterarPinRequest, not AlterarSenhaRequest.
     */
    @PUT("auth/alterar-pin")
    Object alterarPin(
            @Body AlterarPinRequest body,
            Continuation<? super Response<ApiResponse<Object>>> continuation
    );

    /**
     * Has no body or parameters; the user is identified only by what AuthInterceptor attaches.
     */
    @GET("auth/me")
    Object me(
            Continuation<? super Response<ApiResponse<Usuario>>> continuation
    );

    // ── Ponto ─────────────────────────────────────────────────

    @GET("ponto/hoje")
    Object pontoHoje(
            Continuation<? super Response<ApiResponse<List<RegistroPonto>>>> continuation
    );

    /**
     * Both bounds are sent as plain strings; their format is whatever the backend parses, and
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("ponto/historico")
    Object pontoHistorico(
            @Query("inicio") String inicio,
            @Query("fim") String fim,
            Continuation<? super Response<ApiResponse<List<RegistroPonto>>>> continuation
    );

    /**
     * Nonce para registro facial.
     */
    @GET("ponto/facial-nonce")
    Object facialNonce(
            Continuation<? super Response<ApiResponse<FacialNonceResponse>>> continuation
    );

    /**
     * Wrapping the result in Response means a non-2xx status arrives as a value to inspect rather
     * than as an exception.
     */
    @POST("ponto/registrar")
    Object registrarPonto(
            @Body RegistrarPontoRequest body,
            Continuation<? super Response<ApiResponse<RegistrarPontoResponse>>> continuation
    );

    /**
     * Returns the same ApiResponse envelope as the other ponto endpoints, so the caller checks
     * HTTP status and envelope in the same way.
     */
    @GET("ponto/config")
    Object pontoConfig(
            Continuation<? super Response<ApiResponse<PontoConfig>>> continuation
    );

    // ── Facial ────────────────────────────────────────────────

    @POST("usuarios/{id}/facial")
    Object cadastrarFacial(
            @Path("id") String usuarioId,
            @Body CadastrarFacialRequest body,
            Continuation<? super Response<ApiResponse<Object>>> continuation
    );

    // ── Dordara ──────────────────────────────────────────

    @GET("dordara/meu")
    Object dordara(
            @Query("mes") String mes,
            Continuation<? super Response<ApiResponse<Dordara>>> continuation
    );

    /**
     * Returns only summaries; the full payslip of a month comes from dordara(mes) and its PDF
     * from dordaraPdf(id).
     */
    @GET("dordara/historico")
    Object dordaraHistorico(
            Continuation<? super Response<ApiResponse<List<ResumoDordara>>>> continuation
    );

    /**
     * @Streaming garante que o OkHttp não carregue o PDF inteiro na memória.
     * ResponseBody deve ser fechado pelo chamador após uso.
     */
    @Streaming
    @GET("dordara/{id}/pdf")
    Object dordaraPdf(
            @Path("id") String id,
            Continuation<? super Response<ResponseBody>> continuation
    );

    // ── Reembolsos ────────────────────────────────────────────

    @GET("reembolsos")
    Object listarReembolsos(
            Continuation<? super Response<ApiResponse<ReembolsoListResponse>>> continuation
    );

    /**
     * Upload multipart — envia foto junto com metadados via formulário.
     * Os nomes das partes ("valor", "data_despesa", etc.) devem corresponder
     * aos campos esperados pelo backend.
     */
    @Multipart
    @POST("reembolsos")
    Object criarReembolso(
            @Part("valor") RequestBody valor,
            @Part("data_despesa") RequestBody dataDespesa,
            @Part("categoria") RequestBody categoria,
            @Part("descricao") RequestBody descricao,
            @Part MultipartBody.Part comprovante,
            Continuation<? super Response<ApiResponse<Object>>> continuation
    );
}

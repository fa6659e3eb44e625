package util

import br.com.lorlavan.app.data.network.models.ApiResponse
import com.google.gson.Gson
import retrofit2.Response

/** Reads a failed call's error envelope into (message, code). */
object ApiErrorParser {
    /**
     * The server's message and code; the default message is used when the error body cannot be
     * parsed or carries no message.
     */
    @JvmStatic
    fun parse(response: Response<*>, defaultMessage: String): Pair<String, String?> =
        try {
            val body = Gson().fromJson(response.errorBody()?.string(), ApiResponse::class.java)
            Pair(body?.message ?: defaultMessage, body?.code)
        } catch (e: Exception) {
            Pair(defaultMessage, null)
        }
}

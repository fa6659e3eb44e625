package br.com.lorlavan.app.data.network.models

/**
 * Envelope of every API answer: success flag, payload, message and, on errors, a code such as
 * "FACIAL_NAO_CADASTRADO" that the error parsers read.
 */
data class ApiResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val message: String? = null,
    val code: String? = null,
)

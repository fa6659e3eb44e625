/*
 * Lookup reply: the constructor requires existe, nome may be null, and pinAtivo defaults to false.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class VerificarUsuarioResponse(
    val existe: Boolean,
    val nome: String? = null,
    @SerializedName("pin_ativo") val pinAtivo: Boolean = false
)

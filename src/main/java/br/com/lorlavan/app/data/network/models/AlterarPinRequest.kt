/*
 * Request body whose two fields Gson writes as pin_atual and novo_pin.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class AlterarPinRequest(
    @SerializedName("pin_atual") val pinAtual: String,
    @SerializedName("novo_pin") val novoPin: String,
)

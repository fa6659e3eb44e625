/*
 * Gson model of one clock record, with helpers for its time, label and direction.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class RegistroPonto(
    val id: String = "",
    val tipo: String = "",
    val metodo: String? = null,
    @SerializedName("criado_em")  val criadoEm: String? = null,
    @SerializedName("data_hora")  val dataHora: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) {
    /**
     * Uses criadoEm first, then dataHora, and gives an empty string when both are null.
     */
    val timestamp: String get() = criadoEm ?: dataHora ?: ""

    fun getTipoLabel(): String = when (tipo) {
        "entrada"       -> "Entrada"
        "saida_almoco"  -> "Saída Almoço"
        "retorno_almoco"-> "Retorno"
        "saida"         -> "Saída"
        else            -> tipo
    }

    /**
     * A return from lunch also counts as an entry; every other tipo, known or not, gives false.
     */
    fun isEntrada(): Boolean = tipo == "entrada" || tipo == "retorno_almoco"
}

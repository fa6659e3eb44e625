package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Configurações relevantes para o módulo de ponto.
 */
data class PontoConfig(
    @SerializedName("facial_ativo")              val facialAtivo: Boolean = false,
    @SerializedName("facial_modulo")             val facialModulo: Boolean = false,
    @SerializedName("facial_habilitado")         val facialHabilitado: Boolean = false,
    @SerializedName("metodo_ponto_obrigatorio")  val metodoPontoObrigatorio: String? = null
)

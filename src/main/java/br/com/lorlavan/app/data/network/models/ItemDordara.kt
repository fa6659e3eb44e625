package br.com.lorlavan.app.data.network.models

/**
 * tipo is compared with "desconto" or "provento" by Dordara.
 */
data class ItemDordara(
    val tipo: String = "",
    val descricao: String = "",
    val referencia: String? = null,
    val valor: Double = 0.0,
)

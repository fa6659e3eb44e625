package br.com.lorlavan.app.data.network.models

/** Notice the server adds when it adjusted a punch automatically. */
data class AjusteAutomatico(val aviso: String? = null)

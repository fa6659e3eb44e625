/*
 * Reply to a time-clock registration, holding the record id and an optional ajuste_automatico
 * object.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle a reply that lacks either one.
 */
data class RegistrarPontoResponse(
    val id: String? = null,
    @SerializedName("ajuste_automatico") val ajusteAutomatico: AjusteAutomatico? = null
)

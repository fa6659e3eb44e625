/*
 * Describes a time-clock registration sent to the backend: the required tipo and metodo, plus
 * optional facial, liveness, location and no-camera fields.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, and Gson omits null fields unless serializeNulls is enabled, so
 * unset ones stay out of the JSON body.
 */
data class RegistrarPontoRequest(
    val tipo: String,
    val metodo: String,
    val descriptor: List<Double>? = null,
    @SerializedName("facial_score")         val facialScore: Double? = null,
    @SerializedName("facial_nonce")         val facialNonce: String? = null,
    @SerializedName("liveness_confirmado")  val livenessConfirmado: Boolean? = null,
    @SerializedName("num_frames")           val numFrames: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("sem_camera") val semCamera: Boolean? = null
)

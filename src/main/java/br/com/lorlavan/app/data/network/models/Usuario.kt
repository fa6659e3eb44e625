/*
 * Gson model of a user profile. SerializedName maps the snake_case JSON keys to camelCase fields.
 * Every field has a default, so a key missing from the JSON keeps the value declared here.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class Usuario(
    val id: String = "",
    val nome: String = "",
    val email: String = "",
    @SerializedName("empresa_id") val empresaId: String = "",
    @SerializedName("empresa_nome") val empresaNome: String = "",
    val perfil: String = "",
    val matricula: String? = null,
    val cargo: String? = null,
    val status: String = "ativo",
    @SerializedName("facial_ativo") val facialAtivo: Boolean = false,
    @SerializedName("pin_ativo")    val pinAtivo: Boolean = false,
    @SerializedName("admissao")     val admissao: String? = null
)

/*
 * Gson model of a summary row; salarioLiquido maps from salario_liquido and defaults to 0.0.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class ResumoDordara(
    val id: String = "",

    val competencia: String = "",

    @SerializedName("salario_liquido")
    val salarioLiquido: Double = 0.0
)

/*
 * Models one expense reimbursement entry, with the JSON key data_despesa mapped to dataDespesa.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so fields missing from the JSON become empty strings, zero, null
 * or "pendente".
 */
data class Reembolso(
    val id: String = "",
    val descricao: String? = null,
    val categoria: String = "",
    val valor: Double = 0.0,
    @SerializedName("data_despesa") val dataDespesa: String = "",
    val status: String = "pendente"
)

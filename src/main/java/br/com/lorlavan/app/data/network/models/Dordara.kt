/*
 * Holds one mes_ano record of salary totals and line items, deserialized by Gson with snake_case
 * JSON keys mapped to properties. Every parameter has a default, so keys missing from the JSON
 * keep these values. The getters below derive views on each access: itens split by tipo, and
 * horasExtrasMin formatted as hours.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class Dordara(
    val id: String = "",
    @SerializedName("mes_ano") val mesAno: String = "",
    @SerializedName("empresa_nome") val empresaNome: String = "",
    @SerializedName("funcionario_nome") val funcionarioNome: String = "",
    val cargo: String? = null,
    val matricula: String? = null,
    @SerializedName("data_admissao") val admissao: String? = null,
    val itens: List<ItemDordara> = emptyList(),
    @SerializedName("salario_base") val salarioBase: Double = 0.0,
    @SerializedName("total_proventos") val totalProventos: Double = 0.0,
    @SerializedName("total_descontos") val totalDescontos: Double = 0.0,
    @SerializedName("valor_liquido") val valorLiquido: Double = 0.0,
    @SerializedName("dias_trabalhados") val diasTrabalhados: Int? = null,
    @SerializedName("horas_extras_min") val horasExtrasMin: Int? = null,
    @SerializedName("faltas_dias") val faltas: Int? = null,
) {
    // Aliases
    val competencia: String get() = mesAno
    val salarioLiquido: Double get() = valorLiquido
    /**
     * Compares tipo exactly and case-sensitively, so items with any other tipo appear in neither
     * list.
     */
    val descontos: List<ItemDordara> get() = itens.filter { it.tipo == "desconto" }
    val proventos: List<ItemDordara> get() = itens.filter { it.tipo == "provento" }

    val horasExtras: String get() {
        // Null minutes and non-positive minutes both give "0h".
        val mins = horasExtrasMin ?: return "0h"
        if (mins <= 0) return "0h"
        val h = mins / 60
        // Minutes are zero-padded to two digits, so 125 minutes gives 2h05.
        val m = (mins % 60).toString().padStart(2, '0')
        return "${h}h${m}"
    }
}

/*
 * Groups RegistroPonto entries under one data string; both default to empty.
 */
package br.com.lorlavan.app.data.network.models

data class HistoricoDia(
    val data: String = "",
    val registros: List<RegistroPonto> = emptyList(),
)

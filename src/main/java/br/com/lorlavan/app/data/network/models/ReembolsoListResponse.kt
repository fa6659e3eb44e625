package br.com.lorlavan.app.data.network.models

// O backend retorna o array dentro de uma chave "reembolsos"
data class ReembolsoListResponse(
    val reembolsos: List<Reembolso> = emptyList()
)

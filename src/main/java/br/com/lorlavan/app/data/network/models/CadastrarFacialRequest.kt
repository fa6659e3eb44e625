package br.com.lorlavan.app.data.network.models

/** The face embedding to enrol for a user. */
data class CadastrarFacialRequest(val descriptor: List<Float>)

/*
 * Request body that looks a user up by matricula alone.
 */
package br.com.lorlavan.app.data.network.models

data class VerificarUsuarioRequest(val matricula: String)

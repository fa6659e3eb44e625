/*
 * Request body that carries only the email a reset is asked for.
 */
package br.com.lorlavan.app.data.network.models

data class SolicitarResetRequest(val email: String)

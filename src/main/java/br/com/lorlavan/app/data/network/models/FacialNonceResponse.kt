/*
 * Wraps the single nonce string carried in a response body.
 */
package br.com.lorlavan.app.data.network.models

data class FacialNonceResponse(val nonce: String)

/*
 * Request body carrying a matricula and pin, both required non-null.
 */
package br.com.lorlavan.app.data.network.models

data class LoginPinRequest(val matricula: String, val pin: String)

/*
 * Request body carrying email and senha, both required non-null strings.
 */
package br.com.lorlavan.app.data.network.models

data class LoginRequest(val email: String, val senha: String)

package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

/** Answer of the login endpoints: the session tokens, the user and the modules it may use. */
data class AuthResponse(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("refresh_token") val refreshToken: String = "",
    val usuario: Usuario = Usuario(),
    val modulos: List<String>? = null,
)

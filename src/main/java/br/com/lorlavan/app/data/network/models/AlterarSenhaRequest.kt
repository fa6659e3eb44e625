/*
 * Request body whose two fields Gson writes as senha_atual and nova_senha.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class AlterarSenhaRequest(
    @SerializedName("senha_atual") val senhaAtual: String,
    @SerializedName("nova_senha") val novaSenha: String,
)

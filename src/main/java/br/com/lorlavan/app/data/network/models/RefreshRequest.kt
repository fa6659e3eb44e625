/*
 * Carries the refresh token, serialized under the JSON key refresh_token.
 */
package br.com.lorlavan.app.data.network.models

import com.google.gson.annotations.SerializedName

data class RefreshRequest(@SerializedName("refresh_token") val refreshToken: String)

/*
 * Gson model carrying a single token string returned by the server.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class ExternalTokenResponse(
    @SerializedName("token") val token: String,
)

/*
 * Request body that sends one language string under the JSON key language.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class LanguageRequest(
    @SerializedName("language")
    val language: String,
)

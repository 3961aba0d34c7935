/*
 * Request body serialized to JSON as a single email field.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @SerializedName("email")
    val email: String,
)

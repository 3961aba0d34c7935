/*
 * Request body serialized to JSON as a single avatarUrl field.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class AvatarImageRequest(
    @SerializedName("avatarUrl")
    val avatarUrl: String,
)

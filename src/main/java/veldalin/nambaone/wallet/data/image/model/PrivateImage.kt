/*
 * Holds an image identifier read from the JSON field "id", defaulting to empty.
 */
package veldalin.nambaone.wallet.data.image.model

import com.google.gson.annotations.SerializedName

data class PrivateImage(
    @SerializedName("id")
    val id: String = "",
)

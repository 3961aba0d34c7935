/*
 * Holds an image URL read from the JSON field "link", defaulting to empty.
 */
package veldalin.nambaone.wallet.data.image.model

import com.google.gson.annotations.SerializedName

data class PublicImage(
    @SerializedName("link")
    val link: String = "",
)

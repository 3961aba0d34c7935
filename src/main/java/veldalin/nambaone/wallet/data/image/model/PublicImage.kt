package veldalin.nambaone.wallet.data.image.model

import com.google.gson.annotations.SerializedName as b

/**
 * The link defaults to an empty string rather than null, so readers never need a null check.
 */
data class PublicImage(
    @b("link")
    val link: String = "",
)

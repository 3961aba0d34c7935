package veldalin.nambaone.wallet.data.image.model

import v.i.c.j0.b

/**
 * The link defaults to an empty string rather than null, so readers never need a null check.
 */
data class PublicImage(
    @b("link")
    val link: String = "",
)

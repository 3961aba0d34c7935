package veldalin.nambaone.wallet.domain.shared.model

import android.graphics.drawable.Drawable

/**
 * Look of a generated QR image: colour of the dark modules, colour of the background and an
 * optional logo drawn in the centre.
 */
data class QrParams(
    val frontColor: Int,
    val backColor: Int,
    val logoOverlay: Drawable?
) {
    /** The same as [frontColor]. */
    val contentColor: Int
        get() = frontColor

    /** The same as [backColor]. */
    val backgroundColor: Int
        get() = backColor

    /** The same as [logoOverlay]. */
    val drawable: Drawable?
        get() = logoOverlay
}

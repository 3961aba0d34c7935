/*
 * Names the position asked for in a selfie scan and can mirror it. All three share one instruction
 * text resource.
 */
package veldalin.nambaone.wallet.domain.identify.model

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class EnumSelfieScanPosition(val text: Int) {
    @SerializedName("LEFT") LEFT(R.string.identify_scan_photo_desc),
    @SerializedName("RIGHT") RIGHT(R.string.identify_scan_photo_desc),
    @SerializedName("BOTTOM") BOTTOM(R.string.identify_scan_photo_desc);

    /**
     * Swaps LEFT and RIGHT. BOTTOM has no mirror partner and maps to itself.
     */
    fun revert() = when (this) {
        LEFT -> RIGHT
        RIGHT -> LEFT
        BOTTOM -> BOTTOM
    }
}

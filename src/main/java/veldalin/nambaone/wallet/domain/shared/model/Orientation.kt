package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/**
 * Direction a layout's items run in. RIGHT lays them out top to bottom (code 1 of
 * getOrientationCode); LEFT is horizontal in reverse order.
 */
enum class Orientation {
    @SerializedName("HORIZONTAL") HORIZONTAL,
    @SerializedName("RIGHT") RIGHT,
    @SerializedName("LEFT") LEFT
}

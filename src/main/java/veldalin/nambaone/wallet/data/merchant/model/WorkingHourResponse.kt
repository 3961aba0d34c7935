/*
 * Describes one working-hour entry read from JSON by Gson, and the open, close and break times
 * stay as raw strings that are not parsed here.
 */
package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.merchant.model.EnumWorkingHour

/**
 * isDayOff is a primitive Boolean, so a missing key gives false, while name becomes null when the
 * JSON holds an unknown enum value.
 */
data class WorkingHourResponse(
    @SerializedName("name")
    val name: EnumWorkingHour?,

    @SerializedName("openTime")
    val openTime: String?,

    @SerializedName("closeTime")
    val closeTime: String?,

    @SerializedName("breakTimeStart")
    val breakTimeStart: String?,

    @SerializedName("breakTimeEnd")
    val breakTimeEnd: String?,

    @SerializedName("isDayOff")
    val isDayOff: Boolean,
)

/*
 * Lists the working-hour values a merchant schedule can carry: each single day plus grouped
 * ranges. The annotations tell Gson which JSON string maps to each constant.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import com.google.gson.annotations.SerializedName

enum class EnumWorkingHour {
    @SerializedName(value = "MONDAY")
    MONDAY,
    @SerializedName(value = "TUESDAY")
    TUESDAY,
    @SerializedName(value = "WEDNESDAY")
    WEDNESDAY,
    @SerializedName(value = "THURSDAY")
    THURSDAY,
    @SerializedName(value = "FRIDAY")
    FRIDAY,
    @SerializedName(value = "SATURDAY")
    SATURDAY,
    @SerializedName(value = "SUNDAY")
    SUNDAY,
    @SerializedName(value = "dayAndNight")
    DAY_AND_NIGHT,
    @SerializedName(value = "everyDay")
    EVERY_DAY,
    @SerializedName(value = "weekdays")
    WEEKDAYS,
    @SerializedName(value = "weekend")
    WEEKEND,
    /**
     * Has no SerializedName, so Gson matches this constant only by its own name.
     */
    UNKNOWN
}

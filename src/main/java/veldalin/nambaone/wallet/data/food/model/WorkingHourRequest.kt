/*
 * Carries one merchant's open and close times for a numbered day of the week as Gson JSON, with
 * the times kept as unparsed strings.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

data class WorkingHourRequest(
    @SerializedName("guid") val id: String,
    @SerializedName("merchantGuid") val merchantGuid: String?,
    @SerializedName("openTime") val openTime: String?,
    @SerializedName("closeTime") val closeTime: String?,
    @SerializedName("dayOfWeek") val dayOfWeek: Int?,
)

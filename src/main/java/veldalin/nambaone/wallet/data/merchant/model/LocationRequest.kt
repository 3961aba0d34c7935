/*
 * Carries a coordinate pair that is written and read as the JSON keys "lat" and "lon".
 */
package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName

data class LocationRequest(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double
)

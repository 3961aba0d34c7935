package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

/** One address found by the address search; coordinates may be missing. */
data class FoodAddressResponse(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("address")
    val address: String?
)

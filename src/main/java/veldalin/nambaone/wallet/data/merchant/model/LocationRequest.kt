package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName as b

/**
 * Both coordinates are required and non-null. MerchantInfoResponse also uses this type for its
 * location, not only requests.
 */
data class LocationRequest(
    @b("lat")
    val latitude: Double,
    @b("lon")
    val longitude: Double
)

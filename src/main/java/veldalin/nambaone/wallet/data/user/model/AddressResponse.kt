package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves any key missing from the response as null. Unlike
 * AddressRequest, this also has a village field.
 */
data class AddressResponse(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("areaCode") val areaCode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("regionCode") val regionCode: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("villageCode") val villageCode: String?,
    @SerializedName("village") val village: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("apartmentNumber") val apartmentNumber: String?
)

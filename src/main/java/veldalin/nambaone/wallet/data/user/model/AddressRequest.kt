/*
 * Gson body for one address the user submits, with each JSON key equal to its property name.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * countryCode, street, houseNumber and apartmentNumber have no default and must be passed, even
 * when null; the five fields between them default to an empty string rather than null.
 */
data class AddressRequest(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("areaCode") val areaCode: String? = "",
    @SerializedName("regionCode") val regionCode: String? = "",
    @SerializedName("villageCode") val villageCode: String? = "",
    @SerializedName("city") val city: String? = "",
    @SerializedName("region") val region: String? = "",
    @SerializedName("street") val street: String?,
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("apartmentNumber") val apartmentNumber: String?
)

/*
 * Gson model of an address as the server returns it, with every field nullable. It also has
 * toAddress, which turns it into the domain Address, whose fields are plain non-null strings.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike AddressRequest, it carries a village name next to villageCode and lists city before
 * regionCode. None of its fields has a default, so a caller building one by hand must pass all
 * ten.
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

/**
 * Missing parts become ""; the area name is read from "city" and the village name is dropped
 * (Address keeps only its code).
 */
fun AddressResponse.toAddress(): veldalin.nambaone.wallet.domain.user.model.Address =
    veldalin.nambaone.wallet.domain.user.model.Address(
        countryCode = countryCode.orEmpty(),
        areaCode = areaCode.orEmpty(),
        regionCode = regionCode.orEmpty(),
        villageCode = villageCode.orEmpty(),
        area = city.orEmpty(),
        region = region.orEmpty(),
        street = street.orEmpty(),
        houseNumber = houseNumber.orEmpty(),
        apartmentNumber = apartmentNumber.orEmpty()
    )

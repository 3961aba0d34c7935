/*
 * Gson body that pairs the passport and actual residence addresses with a middle name.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Each of the three values is nullable and has no default.
 */
data class AddressesRequest(
    @SerializedName("passportPlaceOfResidence") val passportPlaceOfResidence: AddressRequest?,
    @SerializedName("factualPlaceOfResidence") val factualPlaceOfResidence: AddressRequest?,
    @SerializedName("middleName") val middleName: String?
)

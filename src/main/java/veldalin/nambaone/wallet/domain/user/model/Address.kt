/*
 * Holds a structured address as plain strings, pairing location codes with their readable names.
 */
package veldalin.nambaone.wallet.domain.user.model

data class Address(
    val countryCode: String,
    val areaCode: String,
    val regionCode: String,
    val villageCode: String,
    val area: String,
    val region: String,
    val street: String,
    val houseNumber: String,
    val apartmentNumber: String
) {
    companion object {
        /**
         * Builds an address whose nine fields are all empty strings, standing for no address.
         */
        fun absent() = Address("", "", "", "", "", "", "", "", "")
    }
}

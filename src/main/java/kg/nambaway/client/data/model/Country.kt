/*
 * A country record whose code Gson maps from the JSON key "cc", with the other fields as mutable
 * body properties.
 */
package kg.nambaway.client.data.model

import com.google.gson.annotations.SerializedName

data class Country(
        @SerializedName("cc") var countryCode: String
) {
    /**
     * Body properties fall outside the generated copy() and component1(), so copy() keeps only
     * countryCode and resets these fields.
     */
    var id: Long = 0
    var countryId: Long = 0
    var mask: String? = null
    var nameEn: String? = null
    var descEn: String? = null
    var nameRu: String? = null
    var descRu: String? = null

    // Countries are equal by country code only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        if (countryCode != other.countryCode) return false
        return true
    }

    /**
     * Uses only countryCode, matching equals, so a hash set keeps one Country per code.
     */
    override fun hashCode(): Int {
        return countryCode.hashCode()
    }

    override fun toString(): String {
        return "Country(countryCode='$countryCode', id=$id, countryId=$countryId, mask=$mask, nameEn=$nameEn, descEn=$descEn, nameRu=$nameRu, descRu=$descRu)"
    }


}

/*
 * Carries a currency code and a nullable minor_unit; reading code, or calling toString, throws if
 * the JSON omitted it.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class Currency {

	@SerializedName("code")
	lateinit var code: String

	@SerializedName("minor_unit")
	var minorUnit: Int? = null

    override fun toString(): String {
        return "Currency(code='$code', minorUnit=$minorUnit)"
    }
}

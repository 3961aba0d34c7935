/*
 * Holds a balance value and credit limit as strings; both are lateinit, so a missing key makes
 * reading that field, or toString, throw.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class PersonalBalance {

	@SerializedName("credit_limit")
	lateinit var creditLimit: String

	@SerializedName("value")
	lateinit var value: String

    override fun toString(): String {
        return "PersonalBalance(creditLimit='$creditLimit', value='$value')"
    }
}

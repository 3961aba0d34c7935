/*
 * Holds a bonus value as a string; it is lateinit, so reading an absent value throws.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class PersonalBonus {

	@SerializedName("value")
	lateinit var value: String

    override fun toString(): String {
        return "PersonalBonus(value='$value')"
    }
}

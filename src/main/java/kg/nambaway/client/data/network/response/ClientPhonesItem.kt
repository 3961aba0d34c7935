/*
 * Gson model holding a single nullable phone string; toString prints it in data class form.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class ClientPhonesItem(

	@field:SerializedName("phone")
	val phone: String? = null
	) {
	override fun toString(): String {
		return "ClientPhonesItem(phone=$phone)"
	}
}

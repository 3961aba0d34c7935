package kg.nambaway.client.data.network.response

import v.i.c.j0.b

data class ClientPhonesItem(

	@field:b("phone")
	val phone: String? = null
	) {
	/**
	 * This matches the string a data class would generate for this single field.
	 */
	override fun toString(): String {
		return "ClientPhonesItem(phone=$phone)"
	}
}

/*
 * Wrapper for the JSON object under result, whose client_profile key holds the ClientProfile; the
 * var allows it to be replaced after parsing.
 */
package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.order.ClientProfile
import com.google.gson.annotations.SerializedName

data class ClientProfileResult(

	@field:SerializedName("client_profile")
	var clientProfile: ClientProfile? = null
	) {
	override fun toString(): String {
		return "ClientProfileResult(clientProfile=$clientProfile)"
	}
}

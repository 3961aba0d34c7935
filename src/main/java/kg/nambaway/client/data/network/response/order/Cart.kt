/*
 * Gson-mapped cart of an order: cost, delivery cost and type, where it is sent, order timing and
 * the items.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * Only items is non-null, and it defaults to an empty list.
 */
data class Cart(

	@SerializedName("send_to_info")
	val sendToInfo: SendToInfo? = null,

	@SerializedName("cost")
	val cost: Double? = null,

	@SerializedName("delivery_cost")
	val deliveryCost: Double? = null,

	@SerializedName("delivery_type")
	val deliveryType: String? = null,

	@SerializedName("items")
	val items: List<CartResponseItem> = listOf(),

	@SerializedName("timeToOrder")
	val timeToOrder: TimeToOrder? = null
)

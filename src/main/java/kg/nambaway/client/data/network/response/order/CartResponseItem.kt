/*
 * Gson-mapped cart line: product id and name, chosen type with its name and cost, quantity, images
 * and additives.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * Quantity defaults to 0, product name to an empty string and both lists to empty lists, so absent
 * keys leave them non-null.
 */
data class CartResponseItem(

	@SerializedName("shop_provider")
	val shopProvider: Int? = null,

	@SerializedName("type_name")
	val typeName: String? = null,

	@SerializedName("images")
	val images: List<String> = listOf(),

	@SerializedName("quantity")
	val quantity: Int = 0,

	@SerializedName("type_id")
	val typeId: String? = null,

	@SerializedName("product_id")
	val productId: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("additive_array")
	val additiveArray: List<AdditiveResponse> = listOf(),

	@SerializedName("product_name")
	val productName: String = "",

	@SerializedName("type_cost")
	val typeCost : Double? = null
)

/*
 * Describes one shop product parsed from JSON, with badge, images, provider and type pricing.
 * Every value is a nullable string except the image list, which defaults to empty when the key is
 * absent.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so the item can be changed after parsing.
 */
data class ProductItem(
    @SerializedName("badge") var badge: String? = null,
    @SerializedName("images") var images: List<String> = emptyList(),
    @SerializedName("type_name") var typeName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("badge_id") var badgeId: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("provider_id") var providerId: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("type_description") var typeDescription: String? = null,
    @SerializedName("type_cost") var typeCost: String? = null,
    @SerializedName("type_const_discount") var typeCostDiscount: String? = null,
)

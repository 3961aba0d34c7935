/*
 * Maps one shop provider from JSON through Gson, nesting its addresses as ProviderAddressItem
 * objects and child entries as further ProviderItem values, so the data can form a tree.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

data class ProviderItem(

    @SerializedName("average_cooking_time") val averageCookingTime: String? = null,
    @SerializedName("average_delivery_time") val averageDeliveryTime: String? = null,
    @SerializedName("address") val address: List<ProviderAddressItem> = listOf(),
    @SerializedName("cutlery_cost") val cutleryCost: String? = null,
    @SerializedName("delivery_type") val deliveryType: List<String?> = listOf(),
    @SerializedName("min_order_sum") val minOrderSum: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: String = "",
    @SerializedName("add_cutlery") val addCutlery: String = "",
    @SerializedName("pre_order") val allowPreOrder: String = "1",
    @SerializedName("items") val items: List<ProviderItem?> = emptyList(),
    @SerializedName("tenant_id") val tenantId: String? = null,
    @SerializedName("badge_id") val badgeId: String? = null,
    @SerializedName("provider_id") val providerId: String? = null,
    @SerializedName("block") val block: String? = null,
    @SerializedName("sort") val sort: String? = null
)

/*
 * Gson model of one named section that holds its ProductItem list, and its fields stay
 * reassignable.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

data class SectionsItem(
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("id") var id: String? = null,
    @field:SerializedName("items") var items: List<ProductItem> = emptyList()
)

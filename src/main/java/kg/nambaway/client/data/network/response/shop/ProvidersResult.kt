/*
 * Gson model of a provider list page, holding BaseMeta metadata plus ProviderItem entries that
 * default to empty.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseMeta
import com.google.gson.annotations.SerializedName

data class ProvidersResult(
    @field:SerializedName("meta")
    val meta: BaseMeta? = null,

    @field:SerializedName("items")
    val items: List<ProviderItem> = emptyList()
)

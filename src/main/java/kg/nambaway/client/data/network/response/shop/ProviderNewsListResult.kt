/*
 * Gson model that pairs paging metadata with the list of ProviderNewsItem entries.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseMeta
import com.google.gson.annotations.SerializedName

class ProviderNewsListResult(
    @field:SerializedName("meta") val meta: BaseMeta? = null,
    @field:SerializedName("list") val list: List<ProviderNewsItem> = emptyList()
)

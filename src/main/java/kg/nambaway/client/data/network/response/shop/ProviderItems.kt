/*
 * Gson model wrapping a provider's items grouped into sections, which defaults to an empty list
 * when the key is absent.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

data class ProviderItems(
    @field:SerializedName("sections")
    var sections: List<SectionsItem> = emptyList()
)

/*
 * Geo response that wraps the list of autocomplete results. The list stays empty when the JSON has
 * no results key.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseGeoResponse

class AutocompleteResponse : BaseGeoResponse() {
    @field:SerializedName("results")
    var results : List<AutocompleteItem> = emptyList()
}

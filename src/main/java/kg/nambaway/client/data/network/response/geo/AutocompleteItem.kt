/*
 * One autocomplete result, holding an address, a distance and a type string. Each is mutable and
 * null when absent.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class AutocompleteItem(
    @field:SerializedName("address") var address: ReverseAddress? = null,
    @field:SerializedName("distance") var distance: Double? = null,
    @field:SerializedName("type") var type: String? = null
)

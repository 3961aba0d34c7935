/*
 * Adds a list of ResultsItem, read from the results key, to the BaseGeoResponse fields.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseGeoResponse

class SearchResponse : BaseGeoResponse() {

	/**
	 * Defaults to an empty list rather than null.
	 */
	@field:SerializedName("results")
	var results: List<ResultsItem> = listOf()
}

/*
 * Pairs a costing order's general route data with its tariff list; tariffs defaults to empty, and
 * general defaults to null.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class CostingOrderResult {

	@SerializedName("general")
	var general: General? = null

	@SerializedName("tariffs")
	var tariffList: List<TariffsItem> = listOf()

    override fun toString(): String {
        return "CostingOrderResult(general=$general, tariffs=$tariffList)"
    }
}

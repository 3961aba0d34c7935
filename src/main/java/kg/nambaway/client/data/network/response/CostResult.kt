/*
 * Holds one cost calculation as Gson fills it from JSON, with each property bound to a snake_case
 * key by its @SerializedName, except tariffInfo, which uses a camelCase key. Every field is
 * nullable and defaults to null, so a missing key leaves null rather than failing. Costs,
 * distances and times arrive as strings, and route_line is a flat list of doubles.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class CostResult(

	@SerializedName("additionals_cost")
	var additionalsCost: String? = null,

	@SerializedName("out_city_time")
	var outCityTime: String? = null,

	@SerializedName("summary_cost_no_discount")
	var summaryCostNoDiscount: String? = null,

	@SerializedName("city_cost")
	var cityCost: String? = null,

	@SerializedName("route_line")
	var routeLine: List<Double>? = null,

	@SerializedName("tariffInfo")
	var tariffInfo: TariffInfo? = null,

	@SerializedName("start_point_location")
	var startPointLocation: String? = null,

	@SerializedName("is_fix")
	var isFix: Int? = null,

	@SerializedName("summary_cost")
	var summaryCost: String? = null,

	@SerializedName("city_time")
	var cityTime: String? = null,

	@SerializedName("delivery_cost")
	var deliveryCost: String? = null,

	@SerializedName("summary_distance")
	var summaryDistance: String? = null,

	@SerializedName("summary_time")
	var summaryTime: String? = null,

	@SerializedName("out_city_distance")
	var outCityDistance: String? = null,

	@SerializedName("out_city_cost")
	var outCityCost: String? = null,

	@SerializedName("city_distance")
	var cityDistance: String? = null
)

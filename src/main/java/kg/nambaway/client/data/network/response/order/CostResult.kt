/*
 * Carries a fare calculation from the server. Costs, distances and times arrive as strings, split
 * into in-city and out-of-city parts, plus summary totals with and without discount, tariff
 * details and a route line. Scalar fields stay null when their key is missing, so callers must
 * null-check before parsing any number.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * Only routeLine is non-null and mutable. It defaults to an empty list, and each inner list holds
 * one point's numbers.
 */
data class CostResult(

    @SerializedName("additionals_cost")
    val additionalsCost: String? = null,

    @SerializedName("out_city_time")
    val outCityTime: String? = null,

    @SerializedName("summary_cost_no_discount")
    val summaryCostNoDiscount: String? = null,

    @SerializedName("city_cost")
    val cityCost: String? = null,

    @SerializedName("tariffInfo")
    val tariffInfo: TariffInfo? = null,

    @SerializedName("route_line")
    var routeLine: List<List<Double>> = emptyList(),

    @SerializedName("start_point_location")
    val startPointLocation: String? = null,

    @SerializedName("is_fix")
    val isFix: Int? = null,

    @SerializedName("summary_cost")
    val summaryCost: String? = null,

    @SerializedName("city_time")
    val cityTime: String? = null,

    @SerializedName("delivery_cost")
    val deliveryCost: String? = null,

    @SerializedName("summary_distance")
    val summaryDistance: String? = null,

    @SerializedName("summary_time")
    val summaryTime: String? = null,

    @SerializedName("out_city_distance")
    val outCityDistance: String? = null,

    @SerializedName("out_city_cost")
    val outCityCost: String? = null,

    @SerializedName("city_distance")
    val cityDistance: String? = null
)

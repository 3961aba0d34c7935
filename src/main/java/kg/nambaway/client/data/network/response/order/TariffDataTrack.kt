/*
 * Holds tariff data from an order response, which Gson fills from JSON by matching each
 * constructor property to the key named in its SerializedName annotation. Every property is
 * nullable and defaults to null, and because all parameters have defaults Kotlin provides a
 * no-argument constructor, so a key absent from the JSON leaves its property null rather than
 * failing. The class only carries values and does no pricing arithmetic itself. Its string form is
 * replaced by fixed text, while the generated equals, hashCode and copy still use every property.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * Day and night counterparts are not typed alike, so callers must convert each one on its own
 * terms: minPriceDay, nextKmPriceDay and waitPriceDay are String, while minPriceNight,
 * nextKmPriceNight and waitPriceNight are Int. A numeric JSON value sent for a String property is
 * read as its text, so "50" and 50 both give "50". Because tariffType is Any?, Gson picks its
 * runtime type from the JSON shape: a number arrives as Double, a string as String, and an object
 * as a map.
 */
data class TariffDataTrack(
    @SerializedName("end_day") val endDay: String? = null,
    @SerializedName("speed_downtime_day") val speedDowntimeDay: String? = null,
    @SerializedName("tariff_id") val tariffId: Int? = null,
    @SerializedName("next_km_price_day_time") val nextKmPriceDayTime: String? = null,
    @SerializedName("min_price_night") val minPriceNight: Int? = null,
    @SerializedName("min_price_day") val minPriceDay: String? = null,
    @SerializedName("second_min_price_day") val secondMinPriceDay: String? = null,
    @SerializedName("planting_include_night_time") val plantingIncludeNightTime: Int? = null,
    @SerializedName("rounding_type_night") val roundingTypeNight: String? = null,
    @SerializedName("wait_driving_time_night") val waitDrivingTimeNight: Int? = null,
    @SerializedName("rounding_type_day") val roundingTypeDay: String? = null,
    @SerializedName("planting_price_day") val plantingPriceDay: String? = null,
    @SerializedName("wait_time_day") val waitTimeDay: Int? = null,
    @SerializedName("wait_price_day") val waitPriceDay: String? = null,
    @SerializedName("next_km_price_night_time") val nextKmPriceNightTime: Int? = null,
    @SerializedName("supply_price_day") val supplyPriceDay: String? = null,
    @SerializedName("wait_price_night") val waitPriceNight: Int? = null,
    @SerializedName("option_id") val optionId: Int? = null,
    @SerializedName("planting_include_night") val plantingIncludeNight: Int? = null,
    @SerializedName("rounding_day") val roundingDay: String? = null,
    @SerializedName("area") val area: String? = null,
    @SerializedName("next_km_price_day") val nextKmPriceDay: String? = null,
    @SerializedName("rounding_night") val roundingNight: Int? = null,
    @SerializedName("start_day") val startDay: String? = null,
    @SerializedName("second_min_price_night") val secondMinPriceNight: Int? = null,
    @SerializedName("wait_driving_time_day") val waitDrivingTimeDay: Int? = null,
    @SerializedName("active") val active: Int? = null,
    @SerializedName("supply_price_night") val supplyPriceNight: Int? = null,
    @SerializedName("speed_downtime_night") val speedDowntimeNight: Int? = null,
    @SerializedName("planting_price_night") val plantingPriceNight: Int? = null,
    @SerializedName("tariff_type") val tariffType: Any? = null,
    @SerializedName("allow_day_night") val allowDayNight: Int? = null,
    @SerializedName("enabled_parking_ratio") val enabledParkingRatio: Int? = null,
    @SerializedName("calculation_fix") val calculationFix: Int? = null,
    @SerializedName("planting_include_day_time") val plantingIncludeDayTime: Int? = null,
    @SerializedName("accrual") val accrual: String? = null,
    @SerializedName("planting_include_day") val plantingIncludeDay: String? = null,
    @SerializedName("wait_time_night") val waitTimeNight: Int? = null,
    @SerializedName("next_cost_unit_day") val nextCostUnitDay: String? = null,
    @SerializedName("next_km_price_night") val nextKmPriceNight: Int? = null,
    @SerializedName("next_cost_unit_night") val nextCostUnitNight: String? = null
) {
    // Field values are not exposed in the string form.
    override fun toString(): String = "TariffDataTrack(hidden in response class)"
}

/*
 * Holds one city tariff as read from JSON by Gson, with each property bound to its snake_case key
 * through @SerializedName, so renaming a Kotlin property leaves the mapping intact while changing
 * a key string breaks it. Every property is a nullable var defaulting to null, so a key absent
 * from the payload leaves its property null and every reader must handle that. Day and night
 * counterparts do not share types: minPriceDay, nextKmPriceDay and waitPriceDay are String? while
 * minPriceNight, nextKmPriceNight and waitPriceNight are Int?, so any code comparing them must
 * convert one side first.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use before filling fields by reflection. The Any? properties tariffType and
 * nextCostUnitDay take whatever Gson's generic parsing yields: a JSON number arrives as Double, an
 * object as a map, an array as a list. Equality and copy() cover all properties, including those
 * Any? values.
 */
data class TariffDataCity (
    @SerializedName("end_day")
    var endDay: String? = null,
    @SerializedName("speed_downtime_day")
    var speedDowntimeDay: String? = null,
    @SerializedName("tariff_id")
    var tariffId: Int? = null,
    @SerializedName("next_km_price_day_time")
    var nextKmPriceDayTime: String? = null,
    @SerializedName("min_price_night")
    var minPriceNight: Int? = null,
    @SerializedName("min_price_day")
    var minPriceDay: String? = null,
    @SerializedName("second_min_price_day")
    var secondMinPriceDay: String? = null,
    @SerializedName("planting_include_night_time")
    var plantingIncludeNightTime: Int? = null,
    @SerializedName("rounding_type_night")
    var roundingTypeNight: String? = null,
    @SerializedName("wait_driving_time_night")
    var waitDrivingTimeNight: Int? = null,
    @SerializedName("rounding_type_day")
    var roundingTypeDay: String? = null,
    @SerializedName("planting_price_day")
    var plantingPriceDay: String? = null,
    @SerializedName("wait_time_day")
    var waitTimeDay: Int? = null,
    @SerializedName("wait_price_day")
    var waitPriceDay: String? = null,
    @SerializedName("next_km_price_night_time")
    var nextKmPriceNightTime: Int? = null,
    @SerializedName("supply_price_day")
    var supplyPriceDay: String? = null,
    @SerializedName("wait_price_night")
    var waitPriceNight: Int? = null,
    @SerializedName("option_id")
    var optionId: Int? = null,
    @SerializedName("planting_include_night")
    var plantingIncludeNight: Int? = null,
    @SerializedName("rounding_day")
    var roundingDay: String? = null,
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("next_km_price_day")
    var nextKmPriceDay: String? = null,
    @SerializedName("rounding_night")
    var roundingNight: Int? = null,
    @SerializedName("start_day")
    var startDay: String? = null,
    @SerializedName("second_min_price_night")
    var secondMinPriceNight: Int? = null,
    @SerializedName("wait_driving_time_day")
    var waitDrivingTimeDay: Int? = null,
    @SerializedName("active")
    var active: Int? = null,
    @SerializedName("supply_price_night")
    var supplyPriceNight: Int? = null,
    @SerializedName("speed_downtime_night")
    var speedDowntimeNight: Int? = null,
    @SerializedName("planting_price_night")
    var plantingPriceNight: Int? = null,
    @SerializedName("tariff_type")
    var tariffType: Any? = null,
    @SerializedName("allow_day_night")
    var allowDayNight: Int? = null,
    @SerializedName("enabled_parking_ratio")
    var enabledParkingRatio: Int? = null,
    @SerializedName("calculation_fix")
    var calculationFix: Int? = null,
    @SerializedName("planting_include_day_time")
    var plantingIncludeDayTime: Int? = null,
    @SerializedName("accrual")
    var accrual: String? = null,
    @SerializedName("planting_include_day")
    var plantingIncludeDay: String? = null,
    @SerializedName("wait_time_night")
    var waitTimeNight: Int? = null,
    @SerializedName("next_cost_unit_day")
    var nextCostUnitDay: Any? = null,
    @SerializedName("next_km_price_night")
    var nextKmPriceNight: Int? = null,
    @SerializedName("next_cost_unit_night")
    var nextCostUnitNight: String? = null
)

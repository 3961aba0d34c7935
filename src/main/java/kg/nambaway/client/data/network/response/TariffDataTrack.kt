/*
 * Holds one tariff record read from a JSON response. It pairs day and night settings for prices,
 * waiting, rounding and planting, and adds identifiers, flags and an area. Gson fills each
 * property from the JSON key named in its annotation. Keys missing from the response leave that
 * property null. The class has no logic of its own beyond what a Kotlin data class generates.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class TariffDataTrack(

	@field:SerializedName("end_day")
	var endDay: String? = null,

	@field:SerializedName("speed_downtime_day")
	var speedDowntimeDay: String? = null,

	@field:SerializedName("tariff_id")
	var tariffId: Int? = null,

	@field:SerializedName("next_km_price_day_time")
	var nextKmPriceDayTime: String? = null,

	@field:SerializedName("min_price_night")
	var minPriceNight: Int? = null,

	@field:SerializedName("min_price_day")
	var minPriceDay: String? = null,

	@field:SerializedName("second_min_price_day")
	var secondMinPriceDay: String? = null,

	@field:SerializedName("planting_include_night_time")
	var plantingIncludeNightTime: Int? = null,

	@field:SerializedName("rounding_type_night")
	var roundingTypeNight: String? = null,

	@field:SerializedName("wait_driving_time_night")
	var waitDrivingTimeNight: Int? = null,

	@field:SerializedName("rounding_type_day")
	var roundingTypeDay: String? = null,

	@field:SerializedName("planting_price_day")
	var plantingPriceDay: String? = null,

	@field:SerializedName("wait_time_day")
	var waitTimeDay: Int? = null,

	@field:SerializedName("wait_price_day")
	var waitPriceDay: String? = null,

	@field:SerializedName("next_km_price_night_time")
	var nextKmPriceNightTime: Int? = null,

	@field:SerializedName("supply_price_day")
	var supplyPriceDay: String? = null,

	@field:SerializedName("wait_price_night")
	var waitPriceNight: Int? = null,

	@field:SerializedName("option_id")
	var optionId: Int? = null,

	@field:SerializedName("planting_include_night")
	var plantingIncludeNight: Int? = null,

	@field:SerializedName("rounding_day")
	var roundingDay: String? = null,

	@field:SerializedName("area")
	var area: String? = null,

	@field:SerializedName("next_km_price_day")
	var nextKmPriceDay: String? = null,

	@field:SerializedName("rounding_night")
	var roundingNight: Int? = null,

	@field:SerializedName("start_day")
	var startDay: String? = null,

	@field:SerializedName("second_min_price_night")
	var secondMinPriceNight: Int? = null,

	@field:SerializedName("wait_driving_time_day")
	var waitDrivingTimeDay: Int? = null,

	@field:SerializedName("active")
	var active: Int? = null,

	@field:SerializedName("supply_price_night")
	var supplyPriceNight: Int? = null,

	@field:SerializedName("speed_downtime_night")
	var speedDowntimeNight: Int? = null,

	@field:SerializedName("planting_price_night")
	var plantingPriceNight: Int? = null,

	@field:SerializedName("tariff_type")
	var tariffType: Any? = null,

	@field:SerializedName("allow_day_night")
	var allowDayNight: Int? = null,

	@field:SerializedName("enabled_parking_ratio")
	var enabledParkingRatio: Int? = null,

	@field:SerializedName("calculation_fix")
	var calculationFix: Int? = null,

	@field:SerializedName("planting_include_day_time")
	var plantingIncludeDayTime: Int? = null,

	@field:SerializedName("accrual")
	var accrual: String? = null,

	@field:SerializedName("planting_include_day")
	var plantingIncludeDay: String? = null,

	@field:SerializedName("wait_time_night")
	var waitTimeNight: Int? = null,

	@field:SerializedName("next_cost_unit_day")
	var nextCostUnitDay: Any? = null,

	@field:SerializedName("next_km_price_night")
	var nextKmPriceNight: Int? = null,

	@field:SerializedName("next_cost_unit_night")
	var nextCostUnitNight: String? = null
)

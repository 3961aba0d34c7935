/*
 * Holds one city tariff parsed by Gson from a network response, with separate day and night values
 * for pricing, waiting, planting and rounding, plus the start and end bounds of the day window.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class TariffDataCity(

	@field:SerializedName("end_day")
	val endDay: String? = null,

	@field:SerializedName("speed_downtime_day")
	val speedDowntimeDay: String? = null,

	@field:SerializedName("tariff_id")
	val tariffId: Int? = null,

	@field:SerializedName("next_km_price_day_time")
	val nextKmPriceDayTime: String? = null,

	@field:SerializedName("min_price_night")
	val minPriceNight: Int? = null,

	@field:SerializedName("min_price_day")
	val minPriceDay: String? = null,

	@field:SerializedName("second_min_price_day")
	val secondMinPriceDay: String? = null,

	@field:SerializedName("planting_include_night_time")
	val plantingIncludeNightTime: Int? = null,

	@field:SerializedName("rounding_type_night")
	val roundingTypeNight: String? = null,

	@field:SerializedName("wait_driving_time_night")
	val waitDrivingTimeNight: Int? = null,

	@field:SerializedName("rounding_type_day")
	val roundingTypeDay: String? = null,

	@field:SerializedName("planting_price_day")
	val plantingPriceDay: String? = null,

	@field:SerializedName("wait_time_day")
	val waitTimeDay: Int? = null,

	@field:SerializedName("wait_price_day")
	val waitPriceDay: String? = null,

	@field:SerializedName("next_km_price_night_time")
	val nextKmPriceNightTime: Int? = null,

	@field:SerializedName("supply_price_day")
	val supplyPriceDay: String? = null,

	@field:SerializedName("wait_price_night")
	val waitPriceNight: Int? = null,

	@field:SerializedName("option_id")
	val optionId: Int? = null,

	@field:SerializedName("planting_include_night")
	val plantingIncludeNight: Int? = null,

	@field:SerializedName("rounding_day")
	val roundingDay: String? = null,

	@field:SerializedName("area")
	val area: String? = null,

	@field:SerializedName("next_km_price_day")
	val nextKmPriceDay: String? = null,

	@field:SerializedName("rounding_night")
	val roundingNight: Int? = null,

	@field:SerializedName("start_day")
	val startDay: String? = null,

	@field:SerializedName("second_min_price_night")
	val secondMinPriceNight: Int? = null,

	@field:SerializedName("wait_driving_time_day")
	val waitDrivingTimeDay: Int? = null,

	@field:SerializedName("active")
	val active: Int? = null,

	@field:SerializedName("supply_price_night")
	val supplyPriceNight: Int? = null,

	@field:SerializedName("speed_downtime_night")
	val speedDowntimeNight: Int? = null,

	@field:SerializedName("planting_price_night")
	val plantingPriceNight: Int? = null,

	@field:SerializedName("tariff_type")
	val tariffType: Any? = null,

	@field:SerializedName("allow_day_night")
	val allowDayNight: Int? = null,

	@field:SerializedName("enabled_parking_ratio")
	val enabledParkingRatio: Int? = null,

	@field:SerializedName("calculation_fix")
	val calculationFix: Int? = null,

	@field:SerializedName("planting_include_day_time")
	val plantingIncludeDayTime: Int? = null,

	@field:SerializedName("accrual")
	val accrual: String? = null,

	@field:SerializedName("planting_include_day")
	val plantingIncludeDay: String? = null,

	@field:SerializedName("wait_time_night")
	val waitTimeNight: Int? = null,

	@field:SerializedName("next_cost_unit_day")
	val nextCostUnitDay: String? = null,

	@field:SerializedName("next_km_price_night")
	val nextKmPriceNight: Int? = null,

	@field:SerializedName("next_cost_unit_night")
	val nextCostUnitNight: String? = null
)

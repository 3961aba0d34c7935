/*
 * Gson model for one car in a server list. It carries coordinates, plate, class, payment, info,
 * degree, driver callsign and distance, with coordinates kept as strings.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so a parsed item can be changed in place. Keys missing from the JSON
 * leave that property null.
 */
data class CarsItem(

	@field:SerializedName("car_lon")
	var carLon: String? = null,

	@field:SerializedName("car_is_free")
	var carIsFree: Int? = null,

	@field:SerializedName("driver_callsign")
	var driverCallsign: String? = null,

	@field:SerializedName("distance")
	var distance: Int? = null,

	@field:SerializedName("car_lat")
	var carLat: String? = null,

	@field:SerializedName("car_number")
	var carNumber: String? = null,

	@field:SerializedName("degree")
	var degree: String? = null,

	@field:SerializedName("payment")
	var payment: String? = null,

	@field:SerializedName("car_class")
	var carClass: String? = null,

	@field:SerializedName("car_info")
	var carInfo: String? = null,

	@field:SerializedName("car_id")
	var carId: String? = null
)

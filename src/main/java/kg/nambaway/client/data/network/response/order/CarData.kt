/*
 * Gson-mapped car and driver data from an order response. It carries the car's position (lat/lon),
 * heading degree, speed, time, class, number and photos, plus the driver's name, phone and rating.
 * Every field is nullable with a null default, so a missing JSON key leaves it null.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "raiting" matches the property as spelled. Because carTenantCompanyName is Any?,
 * Gson fills it with whatever JSON type arrives. Equality from the data class still covers the
 * fields that toString leaves out.
 */
data class CarData(

	@SerializedName("car_lon")
	val carLon: Double? = null,

	@SerializedName("car_time")
	val carTime: Int? = null,

	@SerializedName("car_class")
	val carClass: String? = null,

	@SerializedName("raiting")
	val raiting: Double? = null,

	@SerializedName("driver_fio")
	val driverFio: String? = null,

	@SerializedName("car_lat")
	val carLat: Double? = null,

	@SerializedName("car_number")
	val carNumber: String? = null,

	@SerializedName("car_additional_field")
	val carAdditionalField: String? = null,

	@SerializedName("degree")
	val degree: Float? = null,

	@SerializedName("driver_phone")
	val driverPhone: String? = null,

	@SerializedName("car_tenant_company_name")
	val carTenantCompanyName: Any? = null,

	@SerializedName("car_photo")
	val carPhoto: String? = null,

	@SerializedName("driver_photo")
	val driverPhoto: String? = null,

	@SerializedName("speed")
	val speed: Float? = null,

	@SerializedName("car_description")
	val carDescription: String? = null
) {

	// Leaves out car class, car number and both photos
	override fun toString(): String =
		"CarData(carLon=$carLon, carTime=$carTime, raiting=$raiting, driverFio=$driverFio, carLat=$carLat, " +
			"carAdditionalField=$carAdditionalField, degree=$degree, driverPhone=$driverPhone, " +
			"carTenantCompanyName=$carTenantCompanyName, speed=$speed, carDescription=$carDescription)"
}

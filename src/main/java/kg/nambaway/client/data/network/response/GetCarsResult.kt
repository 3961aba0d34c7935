/*
 * Holds the list of cars from a reply, which defaults to empty.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class GetCarsResult(

	@SerializedName("cars")
	var cars: List<CarsItem> = listOf()
)

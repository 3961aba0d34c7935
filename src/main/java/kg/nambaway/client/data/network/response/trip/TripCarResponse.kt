/*
 * Holds the car section of a trip reply as Gson fills it; keys missing from the JSON keep the
 * defaults given here.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

class TripCarResponse(

    @field:SerializedName("color")
    val color: String? = null,

    @field:SerializedName("gos_number")
    val gosNumber: String? = null,

    @field:SerializedName("name")
    val name: String = "",

    @field:SerializedName("photo")
    val photo: String? = null,

    @field:SerializedName("car_id")
    val carId: String = ""
)

/*
 * Turns a distance-matrix JSON reply into a DistanceMatrixResponse whose result holds one
 * DurationResultItem per usable entry of the first row of "results". A null element, a missing
 * "results" key or an empty outer array throws out of the method.
 */
package kg.nambaway.client.data.network.deserializators

import java.lang.reflect.Type

import kg.nambaway.client.data.network.response.geo.DistanceMatrixResponse
import kg.nambaway.client.data.network.response.geo.DurationResultItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class DistanceMatrixDeserializer : JsonDeserializer<DistanceMatrixResponse> {
    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DistanceMatrixResponse {
        val mainJsonElem = jsonElement!!.asJsonObject
        val distanceResponse = DistanceMatrixResponse()
        val resultItemList = mutableListOf<DurationResultItem>()
        val resultArr = mainJsonElem.get("results").asJsonArray
        // Only row 0 is read; any later rows are ignored.
        resultArr[0].asJsonArray.forEach {
            try {
                val durationResultItem = DurationResultItem(
                    duration = it.asJsonObject.get("duration").asInt,
                    distance = it.asJsonObject.get("distance").asInt,
                    id = it.asJsonObject.get("id").asInt
                )
                resultItemList.add(durationResultItem)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        distanceResponse.result = resultItemList
        return distanceResponse
    }
}

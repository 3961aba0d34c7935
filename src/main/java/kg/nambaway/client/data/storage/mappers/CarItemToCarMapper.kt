/*
 * Turns CarsItem responses into Car values, converting coordinates and heading to numbers and
 * reading the free flag; the list form applies the same per-item mapping in input order.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.network.response.CarsItem
import kg.nambaway.client.data.storage.EntityMapper

class CarItemToCarMapper:EntityMapper<CarsItem, Car> {
    override fun responseToCached(item: CarsItem): Car {
        // Missing coordinates and heading fall back to zero and missing texts to empty; the free
        // flag is true only when carIsFree equals 1, so null or 2 both give false.
        return Car(
            item.carLat?.toDouble() ?: 0.0,
            item.carLon?.toDouble() ?: 0.0,
            item.degree?.toFloat() ?: 0f,
            item.carNumber ?: "",
            item.carClass ?: "",
            item.carIsFree == 1

        )
    }

    override fun responseToCachedList(list: List<CarsItem>): List<Car> {
        val result = ArrayList<Car>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }


}

/*
 * Maps AccessibleCars responses to CarModel entries, one at a time or as a whole list.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.network.response.cars.AccessibleCars
import kg.nambaway.client.data.storage.EntityMapper

class AccessibleCarToCarModelMapper : EntityMapper<AccessibleCars, CarModel> {
    override fun responseToCached(item: AccessibleCars): CarModel {
        // Brand and model must both be present, because !! throws on null; their names come first,
        // then their ids turned into strings.
        return CarModel(item.brand!!.name, item.model!!.name, item.brand!!.id.toString(), item.model!!.id.toString())
    }


    override fun responseToCachedList(list: List<AccessibleCars>): List<CarModel> {
        // The list is presized to the input length and keeps input order; an empty input gives an
        // empty list.
        val result = ArrayList<CarModel>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }
}

/*
 * Converts tenant CityListItem responses into City models, turning coordinates into doubles and
 * the reception area into text; the list form maps each item in order.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.network.response.tenant.CityListItem
import kg.nambaway.client.data.storage.EntityMapper

class TenantCityToCityMapper:EntityMapper<CityListItem, City> {
    override fun responseToCached(item: CityListItem): City {
        // Arguments go in the City constructor's order: id, name, latitude, longitude, currency,
        // phone, reception area.
        return City(
            item.cityId,
            item.cityName,
            item.cityLat.toDouble(),
            item.cityLon.toDouble(),
            item.currency,
            item.phone,
            item.cityReseptionArea.toString(),
        )
    }

    override fun responseToCachedList(list: List<CityListItem>): List<City> {
        // The result has the same size and order as the input list.
        val result = ArrayList<City>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }


}

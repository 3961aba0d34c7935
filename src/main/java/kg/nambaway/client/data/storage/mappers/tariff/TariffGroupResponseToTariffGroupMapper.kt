/*
 * Converts tariff group network results into TariffGroup models: the numeric id becomes a string,
 * and a missing name, logo, description or parent id becomes an empty string.
 */
package kg.nambaway.client.data.storage.mappers.tariff

import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.network.response.tenant.tariff.TariffGroupListResult
import kg.nambaway.client.data.storage.EntityMapper

class TariffGroupResponseToTariffGroupMapper :
    EntityMapper<TariffGroupListResult, TariffGroup> {
    override fun responseToCached(item: TariffGroupListResult): TariffGroup {
        return TariffGroup(
            item.tariffGroupId.toString(),
            item.name ?: "",
            item.logo ?: "",
            item.description ?: "",
            item.parentId ?: ""
        )
    }

    override fun responseToCachedList(list: List<TariffGroupListResult>): List<TariffGroup> {
        // The result keeps the input order and size, and an empty input gives an empty list.
        val toReturn = ArrayList<TariffGroup>()
        list.forEach {
            toReturn.add(responseToCached(it))
        }
        return toReturn
    }
}

/*
 * Converts additional-option items from a tariff response into TariffOption models, one item at a
 * time or across a list in input order. Ids are turned into strings, and values from the nested
 * option fall back to defaults when that option is absent.
 */
package kg.nambaway.client.data.storage.mappers.tariff

import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.network.response.tenant.tariff.AdditionalOptionsItem
import kg.nambaway.client.data.storage.EntityMapper

class TariffOptionToOptionMapper : EntityMapper<AdditionalOptionsItem, TariffOption> {
    override fun responseToCached(item: AdditionalOptionsItem): TariffOption {
        // With no nested option, the maximum quantity falls back to 1 and the logo and name to
        // empty strings. The sixth argument is 0 for every item.
        return TariffOption(
            item.id.toString(),
            item.additionalOptionId.toString(),
            item.price,
            item.option?.maxQuantity ?: 1,
            item.option?.logo ?: "",
            0,
            item.tariffType,
            item.option?.name ?: "",
            item.tariffId
        )
    }

    override fun responseToCachedList(list: List<AdditionalOptionsItem>): List<TariffOption> {
        val toReturn = ArrayList<TariffOption>()
        list.forEach {
            toReturn.add(responseToCached(it))
        }
        return toReturn
    }
}

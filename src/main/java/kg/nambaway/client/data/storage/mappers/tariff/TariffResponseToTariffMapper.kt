/*
 * Builds Tariff models from tariff responses. Integer flags become booleans, missing text becomes
 * an empty string and missing ids become "0". The minimum pre-order time goes through
 * DateUtils.hoursToMinutes. The list method maps each element in order.
 */
package kg.nambaway.client.data.storage.mappers.tariff

import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.response.tenant.tariff.TariffResponse
import kg.nambaway.client.data.storage.EntityMapper
import kg.nambaway.client.util.DateUtils

class TariffResponseToTariffMapper : EntityMapper<TariffResponse, Tariff> {
    override fun responseToCached(item: TariffResponse): Tariff {
        // A flag such as isBonus is true only when the field equals 1. isForShop is true when the
        // string starts with "1", so "1" and "10" give true, while null or "0" give false. A null
        // type falls back to Tariff.TARIFF_TYPE_CURRENT.
        val tariff = Tariff(
            item.cityId,
            item.tariffId,
            item.type ?: Tariff.TARIFF_TYPE_CURRENT,
            item.tariffName ?: "",
            item.logo ?: "",
            item.logoThumb ?: "",
            item.description ?: "",
            item.isBonus == 1,
            item.positionId?.toString() ?: "0",
            item.tariffGroupId ?: "",
            DateUtils.hoursToMinutes(item.minPreOrderTime.toDouble()),
            item.providerId ?: "0",
            isForShop = item.forShop?.startsWith("1") == true,
            canOfferPrice = item.canOfferPrice == 1,
            deliveryCalculationType = item.deliveryCalculationType ?: "",
            prepaymentRequired = item.isPrepaymentRequired == 1,
            furtherRates = item.track?.furtherRates ?: "",
            plantingPrice = item.track?.plantingPrice ?: "",
        )
        // carClassId is set after construction and defaults to 1 when the response has none.
        tariff.carClassId = item.carClassId ?: 1
        return tariff
    }

    override fun responseToCachedList(list: List<TariffResponse>): List<Tariff> {
        val toReturn = ArrayList<Tariff>()
        list.forEach {
            toReturn.add(responseToCached(it))
        }
        return toReturn
    }
}

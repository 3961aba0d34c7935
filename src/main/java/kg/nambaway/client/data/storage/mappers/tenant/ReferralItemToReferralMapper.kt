/*
 * Maps referral system items into Referral models, item by item or across a list in input order.
 * Every missing field turns into an empty string.
 */
package kg.nambaway.client.data.storage.mappers.tenant

import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.network.response.tenant.ReferralSystemItem
import kg.nambaway.client.data.storage.EntityMapper

class ReferralItemToReferralMapper : EntityMapper<ReferralSystemItem, Referral> {
    override fun responseToCached(item: ReferralSystemItem): Referral {
        // Null numeric ids and code become "" rather than "0". isActivate gives true only for
        // exactly 1, so null or any other value gives false.
        return Referral(
            item.cityId?.toString() ?: "",
            item.referralId?.toString() ?: "",
            item.content ?: "",
            item.title ?: "",
            item.text ?: "",
            item.code?.toString() ?: "",
            item.isActivate == 1
        )
    }

    /**
     * An empty input list gives an empty result.
     */
    override fun responseToCachedList(list: List<ReferralSystemItem>): List<Referral> {
        val toReturn = ArrayList<Referral>()
        list.forEach {
            toReturn.add(responseToCached(it))
        }
        return toReturn
    }
}

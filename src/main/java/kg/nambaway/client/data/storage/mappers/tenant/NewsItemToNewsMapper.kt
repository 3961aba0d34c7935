/*
 * Maps provider news items into News models. Missing id, name and logo get fallback values, and
 * the list method maps each item in order.
 */
package kg.nambaway.client.data.storage.mappers.tenant

import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.network.response.shop.ProviderNewsItem
import kg.nambaway.client.data.storage.EntityMapper
import java.util.Date

class NewsItemToNewsMapper : EntityMapper<ProviderNewsItem, News> {
    override fun responseToCached(item: ProviderNewsItem): News {
        // A missing activeFrom becomes the current time in epoch milliseconds as a string. The
        // fourth argument is always an empty string and the last is always 0.
        return News(
            item.id ?: "0",
            item.activeFrom ?: Date().time.toString(),
            item.name ?: "",
            "",
            item.logo ?: "",
            0
        )
    }

    override fun responseToCachedList(list: List<ProviderNewsItem>): List<News> {
        val toReturn = ArrayList<News>()
        list.forEach {
            toReturn.add(responseToCached(it))
        }
        return toReturn
    }
}

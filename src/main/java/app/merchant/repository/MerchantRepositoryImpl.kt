/*
 * Adapts a remote merchant API to domain models by calling one MerchantApi method per override and
 * mapping the response. Missing optional fields become empty strings, empty lists, false,
 * PhoneNumber.EMPTY or the current time. The search method first turns coordinate lists and a tag
 * list into string parameters. Both tag lookups call getMerchantTags and convert with toTag: null
 * asks for every tag, an id for one. The class keeps no state beyond the injected service.
 */
package app.merchant.repository

import identity.support.MerchantRemoteGateway
import veldalin.nambaone.wallet.domain.merchant.model.EnumWorkingHour
import veldalin.nambaone.wallet.domain.merchant.model.Location
import veldalin.nambaone.wallet.domain.merchant.model.Merchant
import veldalin.nambaone.wallet.domain.merchant.model.MerchantInfo
import veldalin.nambaone.wallet.domain.merchant.model.MerchantItems
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import veldalin.nambaone.wallet.domain.merchant.model.SocialAccount
import veldalin.nambaone.wallet.domain.merchant.model.Tag
import veldalin.nambaone.wallet.domain.merchant.model.WorkingHour
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

class MerchantRepositoryImpl(
    private val merchantService: MerchantApi
) : MerchantRemoteGateway {

    /**
     * Get details about the selected merchant(outlet)
     */
    override suspend fun getMerchantInfo(merchantId: String): MerchantInfo {
        // No exception from the service is caught here, so network or parsing failures reach the
        // caller.
        val response = merchantService.getMerchantInfo(merchantId)

        // A missing createdAt is filled with ZonedDateTime.now() at mapping time, so mapping the
        // same merchant twice can give different timestamps. Location stays null instead of being
        // defaulted, while a missing social block becomes a default SocialAccount.
        return MerchantInfo(
            id = response.id,
            title = response.title,
            logo = response.logo.orEmpty(),
            description = response.description.orEmpty(),
            address = response.address.orEmpty(),
            location = response.location?.let { location ->
                Location(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            },
            phoneNumber = response.phoneNumber ?: PhoneNumber.EMPTY,
            createdAt = response.createdAt ?: ZonedDateTime.now(),
            isActive = response.isActive ?: false,
            merchantGuid = response.merchantGuid.orEmpty(),
            social = response.social?.let { social ->
                SocialAccount(
                    instagram = social.instagram.orEmpty(),
                    facebook = social.facebook.orEmpty(),
                    website = social.website.orEmpty(),
                    whatsapp = social.whatsapp.orEmpty(),
                    telegram = social.telegram.orEmpty(),
                    map = social.map.orEmpty()
                )
            } ?: SocialAccount(),
            photos = response.photos?.map { item ->
                MerchantPhoto(
                    id = item.id,
                    link = item.link.orEmpty(),
                    merchantGuid = item.merchantGuid.orEmpty(),
                    createdAt = item.createdAt ?: ZonedDateTime.now()
                )
            } ?: emptyList(),
            workingHours = response.workingHours?.map { item ->
                WorkingHour(
                    name = item.name ?: EnumWorkingHour.UNKNOWN,
                    openTime = item.openTime.orEmpty(),
                    closeTime = item.closeTime.orEmpty(),
                    breakTimeStart = item.breakTimeStart.orEmpty(),
                    breakTimeEnd = item.breakTimeEnd.orEmpty(),
                    isDayOff = item.isDayOff
                )
            } ?: emptyList(),
            tags = response.tags?.map { item -> item.toTag() } ?: emptyList()
        )
    }

    /**
     * Get all available tags
     */
    override suspend fun getTags(): List<Tag> = merchantService.getMerchantTags(null).map { item ->
        item.toTag()
    }

    /**
     * Search for merchants (outlets), optionally filtered by tags
     */
    override suspend fun getMerchantItems(
        searchKey: String,
        location: List<Double>?,
        bounds: List<Double>?,
        limit: Int?,
        offset: Int?,
        tags: List<String>?
    ): MerchantItems {
        // Only the first two elements are read, and a list with fewer than two throws. For
        // example, [42.87, 74.6] becomes "42.87, 74.6", with a comma and a space.
        val requestPoint = location?.let { "${it[0]}, ${it[1]}" }
        // Formatted like location; any elements after the second are dropped.
        val boundsPoint = bounds?.let { "${it[0]}, ${it[1]}" }
        // A null or empty list sends null, so no tag filter is applied. This calls the private
        // list-joining overload, not the suspend getTags(), so ["a", "b"] becomes "a,b".
        val tagString = if (!tags.isNullOrEmpty()) getTags(tags = tags) else null

        // The arguments are positional and must follow the parameter order of searchMerchants; the
        // two nulls leave those parameters unset.
        val response = merchantService.searchMerchants(
            searchKey,
            tagString,
            null,
            requestPoint,
            boundsPoint,
            limit,
            offset,
            null
        )

        // count is taken from the response, so it can differ from the number of items on this
        // page.
        return MerchantItems(
            count = response.count,
            items = response.items.map {  item ->
                Merchant(
                    title = item.title,
                    description = item.description.orEmpty(),
                    categoryId = item.categoryId.orEmpty(),
                    isActive = item.isActive ?: false,
                    categoryName = item.categoryName.orEmpty(),
                    phoneNumber = item.phoneNumber ?: PhoneNumber.EMPTY,
                    location = item.location?.let { location ->
                        Location(
                            latitude = location.latitude,
                            longitude = location.longitude
                        )
                    },
                    website = item.website.let { link ->
                        if (!link.isNullOrEmpty())
                            // A link is kept only when it starts with "http", which covers
                            // "https". "example.org" becomes an empty string, as do null and empty
                            // values.
                            if (link.startsWith("https") || link.startsWith("http")) link
                            else ""
                        else ""
                    } ,
                    instagram = item.instagram.orEmpty(),
                    createdAt = item.createdAt ?: ZonedDateTime.now(),
                    guid = item.guid.orEmpty(),
                    logo = item.logo.orEmpty(),
                    tagIds = item.tagIds ?: emptyList(),
                    tagNames = item.tagNames ?: emptyList()
                )
            }
        )
    }

    /**
     * Joins tag ids with commas and no spaces, e.g. ["x", "y", "z"] becomes "x,y,z".
     */
    private fun getTags(tags: List<String>) =
        StringBuilder().apply {
            tags.forEachIndexed { index, str ->
                append(str)
                // A comma follows every element except the last, so a one-element list ["x"] gives
                // just "x".
                if (index != (tags.size - 1)) append(",")
            }
        }.toString()

    /**
     * Get payment link token
     */
    override suspend fun getPaymentLinkToken(merchantId: String): String =
        merchantService
            .getPaymentLink(merchantId)
            .token

    /**
     * Get a single tag, or null if none is returned
     */
    override suspend fun getTag(tagId: String): Tag? =
        merchantService.getMerchantTags(tagId).firstOrNull()?.toTag()
}

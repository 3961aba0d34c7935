/*
 * Declares suspend calls for merchant data: details and a payment-link token by merchant id, all
 * tags or one tag, and a page of search results.
 */
package identity.support

import veldalin.nambaone.wallet.domain.merchant.model.MerchantInfo
import veldalin.nambaone.wallet.domain.merchant.model.MerchantItems
import veldalin.nambaone.wallet.domain.merchant.model.Tag

/**
 * Remote merchant source (MerchantRepositoryImpl): merchant details, tags, paged search and
 * payment link tokens.
 */
interface MerchantRemoteGateway {
    suspend fun getMerchantInfo(merchantId: String): MerchantInfo
    suspend fun getTags(): List<Tag>
    suspend fun getMerchantItems(
        searchQuery: String,
        location: List<Double>?,
        bounds: List<Double>?,
        limit: Int?,
        offset: Int?,
        tags: List<String>?
    ): MerchantItems
    suspend fun getPaymentLinkToken(merchantId: String): String
    /**
     * Unlike getTags, this can return null, for example when no tag matches the id.
     */
    suspend fun getTag(tagId: String): Tag?
}

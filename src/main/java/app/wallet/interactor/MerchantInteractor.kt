/*
 * Pages merchants from a remote gateway into an in-memory local store, and also fetches single
 * merchant details and tags. loadMerchants stops sending requests once the cached list reaches the
 * total the server last reported. resetPaging, called directly or through isNeedReset, clears the
 * cache so the next load fetches again. The private extensions cast the local gateway to
 * MerchantInMemoryGateway, so any other implementation throws ClassCastException.
 */
package app.wallet.interactor

import identity.support.MerchantLocalGateway
import identity.support.MerchantRemoteGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.merchant.model.Merchant
import veldalin.nambaone.wallet.domain.merchant.model.Tag
import app.merchant.repository.MerchantInMemoryGateway
import app.merchant.repository.MerchantDeduplicator

class MerchantInteractor(
    val merchantRemoteGateway: MerchantRemoteGateway,
    val merchantLocalGateway: MerchantLocalGateway,
) {

    /**
     * Read only by resetPaging, as the starting value for totalCount.
     */
    private var pageSize = 10
    private var totalCount = 10

    fun resetPaging() {
        totalCount = pageSize
        merchantLocalGateway.clearMerchants()
    }

    suspend fun loadMerchants(
        searchQuery: String? = null,
        unloadedSize: Int,
        priceFrom: List<Double>?,
        priceTo: List<Double>?,
        categories: List<String>? = null,
        isNeedReset: Boolean = false,
    ) {
        withContext(Dispatchers.Default) {
            if (isNeedReset) resetPaging()
            // After a response with count 35, loads keep fetching while the cache holds fewer than
            // 35 items, then return with no request until a reset. With an empty cache the check
            // always passes.
            if (merchantLocalGateway.getAllMerchants().size >= totalCount) return@withContext

            // Sends the current cache size and unloadedSize along with the filters, and a null
            // search query is sent as an empty string.
            merchantRemoteGateway.getMerchantItems(
                searchQuery = searchQuery.orEmpty(),
                priceFrom,
                priceTo,
                merchantLocalGateway.getAllMerchants().size,
                unloadedSize,
                categories
            ).also {
                totalCount = it.count
                cacheOperations(it.items)
            }
        }
    }

    /**
     * The details come straight from the remote gateway and are not written to the local store.
     */
    suspend fun getMerchant(id: String) = withContext(Dispatchers.Default) {
        merchantRemoteGateway.getMerchantInfo(id)
    }

    suspend fun cacheOperations(items: List<Merchant>) {
        withContext(Dispatchers.Default) {
            merchantLocalGateway.insertOrUpdateMerchants(items)
        }
    }

    /**
     * Replaces the stored tag list with the fetched one and returns that same list.
     */
    suspend fun loadMerchantTag() = withContext(Dispatchers.Default) {
        val tags = merchantRemoteGateway.getTags()
        merchantLocalGateway.insertOrUpdateTags(merchantTags = tags)
        tags
    }
}

/** The local gateway is the in-memory merchant store; these reach its flows. */
private fun MerchantLocalGateway.clearMerchants() {
    (this as MerchantInMemoryGateway).merchantsFlow.value = emptyList()
}

private fun MerchantLocalGateway.getAllMerchants(): List<Merchant> =
    (this as MerchantInMemoryGateway).merchantsFlow.value

/**
 * The read and the write of merchantsFlow happen inside one withContext on the gateway's
 * dispatcher. The new list is whatever MerchantDeduplicator, built from items, returns for the
 * current list.
 */
private suspend fun MerchantLocalGateway.insertOrUpdateMerchants(items: List<Merchant>) {
    val gateway = this as MerchantInMemoryGateway
    val update = MerchantDeduplicator(items)
    withContext(gateway.dispatcher) {
        gateway.merchantsFlow.value = update(gateway.merchantsFlow.value)
    }
}

private fun MerchantLocalGateway.insertOrUpdateTags(merchantTags: List<Tag>) {
    (this as MerchantInMemoryGateway).tagsFlow.value = merchantTags
}

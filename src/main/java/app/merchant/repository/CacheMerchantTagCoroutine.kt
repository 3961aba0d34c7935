/*
 * Publishes a merchant tag list to the shared in-memory gateway.
 */
package app.merchant.repository

import kotlinx.coroutines.CoroutineScope
import veldalin.nambaone.wallet.domain.merchant.model.Tag

internal class CacheMerchantTagCoroutine(
    private val merchantInMemoryGateway: MerchantInMemoryGateway,
    private val tags: List<Tag>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Replaces the whole list; earlier tags are dropped, not merged.
        merchantInMemoryGateway.tagsFlow.value = tags
    }
}

/*
 * Merges merchants into the in-memory list, with the first entry per guid winning.
 */
package app.merchant.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.merchant.model.Merchant

internal class InsertOrUpdateMerchantsCoroutine(
    private val merchantInMemoryGateway: MerchantInMemoryGateway,
    private val merchants: List<Merchant>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val update = MerchantDeduplicator(merchants)

        // One thread means this read-modify-write cannot interleave with another update sent to
        // the same dispatcher.
        withContext(merchantInMemoryGateway.dispatcher) {
            UpdateOperationsCoroutine(merchantInMemoryGateway, update).invoke(this)
        }
    }
}

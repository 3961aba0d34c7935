/*
 * Applies a list transform to the current merchant list and stores the result.
 */
package app.merchant.repository

import kotlinx.coroutines.CoroutineScope
import veldalin.nambaone.wallet.domain.merchant.model.Merchant

internal class UpdateOperationsCoroutine(
    private val merchantInMemoryGateway: MerchantInMemoryGateway,
    private val update: (List<Merchant>) -> List<Merchant>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Read and write are separate steps; the insert caller runs this on the gateway's single
        // thread.
        merchantInMemoryGateway.merchantsFlow.value =
            update(merchantInMemoryGateway.merchantsFlow.value)
    }
}

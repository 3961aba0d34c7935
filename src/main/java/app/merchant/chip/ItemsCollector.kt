/*
 * Pushes each emitted merchant list into the merchant adapter, and does nothing when the
 * presenter's view is not a merchant list fragment.
 */
package app.merchant.chip

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.merchant.model.Merchant

internal class ItemsCollector(private val presenter: MerchantListPresenter) :
    FlowCollector<List<Merchant>> {
    override suspend fun emit(value: List<Merchant>) {
        (presenter.view as? MerchantListFragment)?.merchantAdapter?.submitItems(value)
    }
}

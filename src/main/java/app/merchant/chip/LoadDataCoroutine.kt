/*
 * Runs one merchant load for the presenter's query and selected tags, and reports progress and
 * failure to the fragment as paging states.
 */
package app.merchant.chip

import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class LoadDataCoroutine(
    private val presenter: MerchantListPresenter,
    private val showLoading: Boolean,
    private val query: String
) {
    suspend operator fun invoke() {
        try {
            (presenter.view as? MerchantListFragment)?.renderState(if (showLoading) RetryState else EmptyState)
            presenter.merchantInteractor.loadMerchants(
                query,
                10,
                priceFrom = null,
                priceTo = null,
                categories = presenter.selectedTags,
                isNeedReset = showLoading
            )
            (presenter.view as? MerchantListFragment)?.renderState(LoadingState)
        } catch (e: CancellationException) {
            // A cancelled load renders nothing
        } catch (e: Throwable) {
            // Any other failure is logged and shown as an error state; cancellation is caught
            // first, so it never reaches here.
            Timber.e(e, "Failed to load operations")
            (presenter.view as? MerchantListFragment)?.renderState(ErrorState(e))
        }
    }
}

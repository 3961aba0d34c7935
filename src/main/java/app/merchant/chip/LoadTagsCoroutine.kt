/*
 * Loads the tag chips once, fills the tag adapter and scrolls to the pending tag, rendering tag
 * states around the work.
 */
package app.merchant.chip

import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.LoadingState
import timber.log.Timber

internal class LoadTagsCoroutine(
    private val presenter: MerchantListPresenter
) {
    suspend operator fun invoke() {
        try {
            (presenter.view as? MerchantListFragment)?.renderTagState(EmptyState)
            // Tags are fetched only when the list is empty, so later runs reuse the chips already
            // built instead of appending duplicates.
            if (presenter.items.isEmpty()) {
                presenter.loadMerchantTags()
            }
            (presenter.view as? MerchantListFragment)?.tagAdapterLazy?.value?.submitItems(presenter.items)
            (presenter.view as? MerchantListFragment)?.renderTagState(LoadingState)
            presenter.scrollToSelectedTag()
        } catch (thr: Throwable) {
            Timber.e(thr)
            (presenter.view as? MerchantListFragment)?.renderTagState(ErrorState(thr))
        }
    }
}

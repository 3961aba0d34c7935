package app.merchant.chip

import kotlinx.coroutines.launch

/**
 * Reloads the merchant list for the selected tags and [searchText]; a newer load cancels the one
 * still running. [showLoading] shows the refresh state and starts paging from the first page.
 */
internal fun MerchantListPresenter.updateList(showLoading: Boolean = true, searchText: String = "") {
    loadJob?.cancel()
    loadJob = launch { LoadDataCoroutine(this@updateList, showLoading, searchText)() }
}

/** Pull-to-refresh: drops the cached merchants and loads again from the first page. */
internal fun MerchantListPresenter.refreshData() {
    merchantInteractor.resetPaging()
    updateList()
}

/** Loads the merchants for the current tag selection. */
internal fun MerchantListPresenter.loadData() = updateList()

/** Loads the tag chips once and shows them. */
internal suspend fun MerchantListPresenter.loadTagsCoroutine() = LoadTagsCoroutine(this)()

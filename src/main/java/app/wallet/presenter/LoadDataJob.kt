/*
 * Loads the wallet screen data by setting a retry or empty state, running the cashback total,
 * cards, wallet, summary and cashback transaction loads concurrently, then storing results and
 * switching to the loading state.
 */
package app.wallet.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import ui.paging.EmptyState
import ui.paging.LoadingState
import ui.paging.RetryState

internal suspend fun loadDataJob(
    scope: CoroutineScope,
    presenter: WalletPresenter,
    forceRefresh: Boolean,
) {
    presenter.applyLoadingState(if (forceRefresh) RetryState else EmptyState)
    val totalCashback = scope.async { cashbackCountJob(presenter) }
    // The cashback total starts first but is awaited only after these five loads finish.
    joinAll(
        scope.async { loadBankCardsSuspend(presenter) },
        scope.async { loadWalletSuspend(presenter) },
        scope.async { loadWalletJob(presenter, forceRefresh) },
        scope.async { fetchSummaryJob(presenter) },
        scope.async { cashbackTransactionsJob(presenter) },
    )
    presenter.totalCashback = totalCashback.await().total
    // Takes the first action page layout, or null if none exists.
    presenter.actionButtons = presenter.mainFeedInteractor.fetchPageLayouts().firstOrNull { it is PageLayout.ActionPageLayout } as PageLayout.ActionPageLayout?
    presenter.bankCards = presenter.bankCardInteractor.cardCache.cards.value
    presenter.applyLoadingState(LoadingState)
}

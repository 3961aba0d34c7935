/*
 * Loads the balance and the transaction pages for the balance screen and pushes the results into
 * the attached fragment. attachView starts collecting the transaction stream into the adapter.
 * refresh asks for a fresh first page, wrapped by RetryState before and LoadingState after.
 * loadBalance fetches the current wallet once. Each step reaches the view through a cast, so once
 * detachView clears the view, late results are dropped.
 */
package app.wallet.refresh.state

import app.transaction.gateway.TransactionInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import ui.paging.LoadingState
import ui.paging.RetryState
import ui.paging.SuccessState
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import wallet.interactor.WalletInteractor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class BalancePresenter(
    internal val walletInteractor: WalletInteractor,
    internal val transactionInteractor: TransactionInteractor
) : BaseViewModel<BalanceView>(), ViewPresenter<BalanceView> {

    private var loadJob: Job? = null

    /** The attached view's transactions collector; detachView cancels it, attachView starts anew. */
    private var collectJob: Job? = null

    private var lastLoadTime = 0L

    override fun attachView(view: BalanceView) {
        super.attachView(view)
        (view as? BalanceFragment)?.showState(SuccessState)
        // Each of these launches gets its own SupervisorJob and the exception handler, so a
        // failure turns into an error state on screen.
        collectJob = launch(createCoroutineContext()) {
            transactionInteractor.transactions().collect {
                (this@BalancePresenter.view as? BalanceFragment)?.adapter?.updateTransactions(it)
            }
        }
    }

    override fun detachView() {
        view = null
        loadJob?.cancel()
        collectJob?.cancel()
    }

    fun refresh(pagination: Boolean) {
        // to avoid refresh list of transactions if in last 5 sec it was refreshed
        if (pagination && System.currentTimeMillis() - lastLoadTime < 5000L) {
            (view as? BalanceFragment)?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing =
                false
            return
        }
        // Cancels any earlier load so that only one runs at a time.
        loadJob?.cancel()
        loadJob = launch(createCoroutineContext()) {
            lastLoadTime = System.currentTimeMillis()
            (view as? BalanceFragment)?.showState(RetryState)
            transactionInteractor.loadTransactions(
                reset = true,
                limit = 20
            )
            (view as? BalanceFragment)?.showState(LoadingState)
        }
    }

    fun loadBalance() {
        launch {
            walletInteractor.awaitCurrentWallet(false)?.let {
                (view as? BalanceFragment)?.showWallet(it)
            }
        }
    }

    private fun createCoroutineContext() =
        SupervisorJob() + BalanceExceptionHandler(this)

}

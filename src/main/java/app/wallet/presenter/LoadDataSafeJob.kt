/*
 * Runs the wallet data load in its own coroutine scope, reporting ordinary exceptions to the view
 * while letting cancellation propagate.
 */
package app.wallet.presenter

import app.ui.focus.BaseFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

internal suspend fun loadDataSafeJob(presenter: WalletPresenter, forceRefresh: Boolean) {
    try {
        coroutineScope { loadDataJob(this, presenter, forceRefresh) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        (presenter.view as BaseFragment?)?.reportError(e)
    }
}

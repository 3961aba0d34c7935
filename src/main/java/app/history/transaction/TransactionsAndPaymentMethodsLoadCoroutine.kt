package app.history.transaction

import ui.paging.EmptyState
import ui.paging.LoadingState
import ui.paging.RetryState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun HistoryPresenter.TransactionsAndPaymentMethodsLoadCoroutine(newInstance: Boolean) {
    // Both launches are children of this scope, so the function returns only after both end, and
    // one failing cancels the other. The scope then rethrows that failure, so it is caught here.
    try {
        coroutineScope {
            view?.showState(if (newInstance) RetryState else EmptyState)
            // transactions and payment methods are loaded concurrently
            joinAll(
                launch { TransactionsLoadCoroutine(newInstance) },
                launch { PaymentMethodsLoadCoroutine() }
            )
            view?.showState(LoadingState)
        }
    } catch (e: CancellationException) {
        // cancellation is not reported as an error
    } catch (e: Exception) {
        view?.reportError(e)
    }
}

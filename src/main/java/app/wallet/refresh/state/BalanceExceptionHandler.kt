/*
 * Catches any uncaught failure from the presenter's coroutines that carry this handler and shows
 * it as an error state in the attached fragment; with no fragment attached, the failure is
 * dropped.
 */
package app.wallet.refresh.state

import ui.paging.ErrorState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class BalanceExceptionHandler(
    private val presenter: BalancePresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (presenter.view as? BalanceFragment)?.showState(ErrorState(exception))
    }
}

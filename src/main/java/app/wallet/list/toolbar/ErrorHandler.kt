/*
 * Serves as the coroutine exception handler for launches in the presenter's scope. An uncaught
 * failure is reported through the fragment, then the progress bar is hidden so the spinner does
 * not stay on screen.
 */
package app.wallet.list.toolbar

import app.ui.focus.BaseFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val presenter: WithdrawAmountPresenter
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (presenter.view as BaseFragment?)?.reportError(exception)
        (presenter.view as WithdrawPayloadFragment?)?.showLoading(false)
    }
}

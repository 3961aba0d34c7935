/*
 * Turns any uncaught exception from a coroutine carrying this element into an ErrorState on the
 * presenter's view, and drops it when no view is attached.
 */
package app.spp.favourite.dialog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.paging.ErrorState

class FavouriteErrorHandler(private val presenter: FavouriteServicePresenter) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.view?.run {  showState(ErrorState(exception)) }
    }
}

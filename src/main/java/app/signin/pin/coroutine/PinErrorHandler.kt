/*
 * Coroutine exception handler bound to the presenter. On an uncaught failure it clears the entered
 * PIN, reports the error through the base fragment, then hides the loading state; the caller
 * chooses the context key.
 */
package app.signin.pin.coroutine

import app.ui.focus.BaseFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PinErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: SignInPinPresenter) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (viewModel.view as? SignInPinFragment)?.clearPin()

        (viewModel.view as? BaseFragment)?.reportError(exception)

        (viewModel.view as? SignInPinFragment)?.showLoading(false)
    }
}

/*
 * Registered under the CoroutineExceptionHandler key, so it receives uncaught exceptions from the
 * pin-creation coroutines. It first passes the exception to the view's error report. It then
 * restores the input state: it re-enables the pin view, resets the titles and hides loading.
 */
package app.auth.pin.create

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PinView

// Reports a failed pin creation and puts the pin screen back into its input state.
class PinErrorHandler(
    private val presenter: CreatePinPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.view?.reportError(exception)
        // The screen is reset only while the presenter still has a view attached.
        presenter.view?.run {
            val fragment = this as CipherPromptFragment
            (fragment.view?.findViewById<View>(R.id.pinView) as PinView).isEnabled = true
            val toolbarLayout = fragment.view?.findViewById<View>(R.id.veldalinToolBar) as VeldalinToolbar
            // The title is set on the Toolbar, copied into the custom title TextView and then
            // cleared, so only the custom text shows it.
            toolbarLayout.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.auth_create_pin)
            val toolbarTitle = toolbarLayout.findViewById<Toolbar>(R.id.toolbar).title
            toolbarLayout.findViewById<TextView>(R.id.toolbarTitle).text = toolbarTitle
            toolbarLayout.findViewById<Toolbar>(R.id.toolbar).title = ""
            (fragment.view?.findViewById<View>(R.id.pinCodeInfoTextView) as TextView)
                .setText(R.string.auth_pin_code_info)
            (fragment.view?.findViewById<View>(R.id.pinView) as PinView).resetPinViewWithAnimation()
        }
        // Runs even without an attached view, in which case the safe call does nothing.
        presenter.view?.showLoading(false)
    }
}

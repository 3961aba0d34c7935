package wallet.receive.qr

import app.ui.focus.BaseFragment
import app.ui.focus.BaseView

/** Shows [e] through the fragment behind this view; a view that is no fragment ignores it. */
internal fun BaseView.reportError(e: Throwable) {
    (this as? BaseFragment)?.reportError(e)
}

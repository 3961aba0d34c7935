package identity.offline.actualaddress

import app.ui.focus.BaseView

/**
 * The actual-address step of the offline identification, as its presenter sees it.
 */
interface OfflineActualAddressView : BaseView {
    fun showLoading(isLoading: Boolean)
    fun reportError(e: Throwable)
}

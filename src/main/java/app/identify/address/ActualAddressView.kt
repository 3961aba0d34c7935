package app.identify.address

import app.ui.focus.BaseView

/**
 * Actual address view contract with no members beyond BaseView.
 */
interface ActualAddressView : BaseView {
    fun showLoading(isLoading: Boolean)
}

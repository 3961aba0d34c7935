package app.identify.address

import app.ui.focus.BaseView

/**
 * Status view contract with no members beyond BaseView.
 */
interface StatusView : BaseView {
    fun showLoading(isLoading: Boolean)
}

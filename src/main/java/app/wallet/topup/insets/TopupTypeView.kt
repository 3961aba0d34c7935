/*
 * Contract the presenter uses to switch the type screen's loading indicator.
 */
package app.wallet.topup.insets

import app.ui.focus.BaseView

interface TopupTypeView : BaseView {
    fun showLoading(isLoading: Boolean)
}

package app.wallet.presenter

import app.ui.focus.BaseView

/**
 * What WalletPresenter asks of the wallet screen (WalletFragment).
 */
interface WalletViewContract : BaseView {
    fun showLoading(isLoading: Boolean)

    /** Shows the create-wallet hint as "in process" while an identity application runs. */
    fun setAdvancedEnabled(isEnabled: Boolean)

    fun reportError(e: Throwable)

    /** The screen that routes the wallet actions (the home screen holding the wallet tab). */
    fun host(): WalletPresenterContract
}

/*
 * Handles the apply click by showing loading and fetching the current wallet. An unidentified
 * wallet logs an analytics event, loads the identity application and opens the attach dialog. An
 * identified wallet opens the dialog with false through the outer presenter's view. Any exception
 * is passed to reportError.
 */
package app.payment.ui

// Handles the apply click: checks whether the wallet is identified before going on.
class PayPreviewApplyClickedTask(
    private val presenter: PayPreviewPresenter,
    private val outerPresenter: PayPreviewPresenter
) {
    suspend fun run() {
        try {
            (presenter.view as PayPreviewFragment?)?.showLoading(true)
            // A null wallet skips both branches, and the finally block still hides the loading
            // state.
            val wallet = presenter.walletInteractor.awaitCurrentWallet(true)
            if (wallet != null) {
                if (!wallet.isIdentified) {
                    presenter.analyticsInteractor.analytics.trackEvent("payment_screen", arrayOf("source" to "advanced"))
                    // The dialog is told whether the loaded application reports inProcess().
                    val result = presenter.identityInteractor.loadApplication(true)
                    (presenter.view as PayPreviewFragment?)?.showAttachDialog(result.inProcess())
                } else {
                    (outerPresenter.view as PayPreviewFragment?)?.showAttachDialog(false)
                }
            }
        } catch (ex: Exception) {
            (presenter.view as PayPreviewFragment?)?.reportError(ex)
        } finally {
            (presenter.view as PayPreviewFragment?)?.showLoading(false)
        }
    }
}

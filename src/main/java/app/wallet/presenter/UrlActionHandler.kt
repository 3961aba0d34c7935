/*
 * Routes a tapped URL by its deep-link type. Each known type first logs an analytics click, then
 * either switches the home screen to its QR tab or launches the matching action as a coroutine on
 * the presenter, passing the presenter in both argument slots. Any other type does nothing.
 */
package app.wallet.presenter

import app.analytics.getFeatureContentFragment
import app.deeplink.screens.DeepLinkType
import app.ui.main.nav.HomeFragment
import kotlinx.coroutines.launch

class UrlActionHandler(val fragment: WalletFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        val presenter: WalletPresenter = fragment.presenter
        when (DeepLinkType.find(url)) {
            // Scan is tagged "header" rather than "wallet_screen", and opens the QR tab only when
            // the feature content fragment is a HomeFragment; the navigator must be a
            // FragmentHolder or the cast throws.
            DeepLinkType.SCAN -> {
                presenter.analyticsInteractor.logScanClick("header")
                (presenter.view as WalletFragment?)?.let {
                    ((it.navigator as FragmentHolder).fragment.getFeatureContentFragment() as? HomeFragment)
                            ?.selectQrTab()
                }

            }
            DeepLinkType.TOPUP -> {
                presenter.analyticsInteractor.logTopupClick("wallet_screen")
                presenter.launch(block = TopupAction(presenter, presenter))
            }
            DeepLinkType.TRANSFER -> {
                presenter.analyticsInteractor.logTransferClick("wallet_screen")
                presenter.launch(block = TransferAction(presenter, presenter))
            }
            DeepLinkType.MY_QR -> {
                presenter.analyticsInteractor.logMyQrClick("wallet_screen")
                presenter.launch(block = MyQrAction(presenter, presenter))
            }
            DeepLinkType.WITHDRAW -> {
                presenter.analyticsInteractor.logWithdrawClick("wallet_screen")
                presenter.launch(block = WithdrawAction(presenter, presenter))
            }
            else -> {
            }
        }
    }
}

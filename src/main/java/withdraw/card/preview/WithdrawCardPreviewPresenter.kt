/*
 * Keeps the amount typed on the preview screen and loads the wallet payment method shown as its
 * source, toggling the fragment's loading bar around the request.
 */
package withdraw.card.preview

import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.data.WalletRestGateway
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import wallet.interactor.WalletInteractor

class WithdrawCardPreviewPresenter constructor(
    private val walletInteractor: WalletInteractor
) : BaseViewModel<CardPreviewView>(), ViewPresenter<CardPreviewView> {
    
    /**
     * The fragment writes this on each edit and reads it when building the confirm screen.
     */
    var amount : Amount = Amount.ZERO

    /**
     * Any exception, such as no wallet entry or a gateway that is not a WalletRestGateway, hides
     * the bar before it is reported.
     */
    fun load() {
        launch {
            try {
                (view as WithdrawCardPreviewFragment?)?.showLoading(true)
                val gateway = walletInteractor.remoteGateway as WalletRestGateway
                // The wallet is shown as the payment method the withdrawal is taken from
                val item = gateway.getPaymentMethods().first { it.isWallet() }
                (view as WithdrawCardPreviewFragment?)?.showPaymentMethod(item)
                (view as WithdrawCardPreviewFragment?)?.showLoading(false)
            } catch (e: Exception) {
                (view as WithdrawCardPreviewFragment?)?.showLoading(false)
                (view as BaseFragment?)?.reportError(e)
            }
        }
    }
    
}

package topup.view

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor

internal class TopupAgentConfirmPresenter(
    val walletInteractor: WalletInteractor,
    val transferInteractor: TransferInteractor
) : BaseViewModel<TopupView>(), ViewPresenter {

    /**
     * Null until a payment method is loaded; a transfer attempted before then fails.
     */
    var selectedPaymentItem: PaymentMethod.Item? = null

}

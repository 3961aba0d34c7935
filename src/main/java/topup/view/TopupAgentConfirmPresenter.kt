/*
 * Confirms an agent top-up by launching separate coroutine objects, one to load the payment method
 * and one to send the money. Both drive the attached view. They share selectedPaymentItem, so load
 * must succeed before transfer can use it.
 */
package topup.view

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

internal class TopupAgentConfirmPresenter(
    val walletInteractor: WalletInteractor,
    val transferInteractor: TransferInteractor
) : BaseViewModel<TopupView>(), ViewPresenter<TopupView> {

    /**
     * Stays null until the load succeeds, and the transfer coroutine reads its id as the payment
     * source.
     */
    var selectedPaymentItem: PaymentMethod.Item? = null

    /** Loads the saved payment method and shows it. */
    fun load() {
        launch(block = LoadPresenterCoroutine(this))
    }

    /** Sends [amount] to [payee], confirmed by the payment PIN [paymentPin]. */
    fun transfer(payee: PhoneNumber, paymentPin: String, amount: Amount) {
        launch(block = TransferPresenterCoroutine(this, payee, amount, paymentPin))
    }

}

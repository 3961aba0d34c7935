/*
 * Holds the transfer form's state: the entered amount, the chosen payment method and the fetched
 * list of methods. onAmountChanged stores each new amount and enables the screen's progress button
 * only for a positive value. load runs in a coroutine to fetch the methods, pick a default and
 * push it to the view, and it always turns the loading indicator off.
 */
package app.spp.contract

import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class TransferPresenter(
    transferInteractor: TransferInteractor,
    internal val walletInteractor: WalletInteractor
) : BaseViewModel<ServiceListContract>(), ViewPresenter<ServiceListContract> {

    /**
     * Stays null until the first onAmountChanged call.
     */
    var amount: Amount? = null
    var selectedMethod: PaymentMethod = PaymentMethod.Absent
    var paymentMethods: List<PaymentMethod.Item> = emptyList()

    fun onAmountChanged(amount: Amount) {
        this.amount = amount
        // The cast requires the attached view to be a TransferFragment whose root view exists; a
        // zero amount leaves the button disabled.
        view?.let {
            (it as TransferFragment).view!!.findViewById<ProgressButton>(R.id.progressButton)
                .apply {
                isEnabled = amount.isPositive
            }
        }
    }

    fun load() {
        launch {
            try {
                view?.showLoading(true)
                // Each call replaces the whole list.
                paymentMethods = walletInteractor.remoteGateway.getPaymentMethods()
                // prefer the wallet, then the first available method
                selectedMethod = paymentMethods.firstOrNull { it.isWallet() }
                    ?: paymentMethods.firstOrNull() ?: PaymentMethod.Absent
                view?.setSelectedMethods(selectedMethod)
                view?.showLoading(false)
            } catch (error: Exception) {
                // Loading is hidden before the error is reported, so the spinner never stays on
                // after a failure.
                view?.showLoading(false)
                view?.reportError(error)
            }
        }
    }
}

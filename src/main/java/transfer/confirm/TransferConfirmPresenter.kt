/*
 * Loads the wallet's payment method, shows it with the fee for the constructor amount, and later
 * sends a transfer from that method. load stores the method in selectedMethod and transfer reads
 * it, so transfer sends nothing until a load has set it. Each operation runs in its own coroutine,
 * shows loading around its view calls and reports any error to the view.
 */
package transfer.confirm

import app.bankcard.gateway.BankCardInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.data.transfer.model.TransferPhoneRequest
import veldalin.nambaone.wallet.data.transfer.model.TransferQrRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor

class TransferConfirmPresenter(
    private val transferInteractor: TransferInteractor,
    private val walletInteractor: WalletInteractor,
    private val bankCardInteractor: BankCardInteractor,
    private val qrCode: String?,
    private val phoneNumber: PhoneNumber?,
    private val amount: Amount,
) : BaseViewModel<TransferView>(), ViewPresenter<TransferView> {

    /**
     * Null until load succeeds; transfer returns early while it is null.
     */
    private var selectedMethod: PaymentMethod.Item? = null

    fun load() {
        launch {
            try {
                view?.showLoading(true)
                selectedMethod = walletInteractor.getPaymentMethod()
                // The cast throws when getPaymentMethod gives null, so the error reaches the catch
                // below and no fee is requested.
                calculateFee((selectedMethod as PaymentMethod.Item).id)
                this@TransferConfirmPresenter.view?.showPaymentMethod(selectedMethod!!)
            } catch (ex: Exception) {
                view?.reportError(ex)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    private fun calculateFee(fromWallet: String) {
        // Runs in a separate coroutine, so load does not wait for the fee; it uses the constructor
        // amount, not the one later passed to transfer.
        launch {
            try {
                view?.showLoading(true)
                val transfer = bankCardInteractor.calcTransferFee(fromWallet, amount)
                this@TransferConfirmPresenter.view?.showFee(transfer)
            } catch (ex: Exception) {
                view?.reportError(ex)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    // Loading is hidden in finally, on success, failure and early return alike.
    fun transfer(amount: Amount, memo: String) {
        launch {
            try {
                view?.showLoading(true)
                // Returning here skips the transfer; finally still hides loading.
                val methodId = selectedMethod?.id ?: return@launch
                // With a QR code present the QR transfer is sent first, and execution then
                // continues to the phone step.
                qrCode?.let {
                    transferInteractor.api.transferByQr(
                        TransferQrRequest(
                            it,
                            amount,
                            memo,
                            paymentMethodGuid = methodId
                        )
                    )
                }
                // Without a phone number, only the QR transfer, if any, has been sent.
                val phone = phoneNumber ?: return@launch
                transferInteractor.api.transferByPhone(
                    TransferPhoneRequest(
                        phone,
                        amount,
                        memo,
                        paymentMethodGuid = methodId
                    )
                )
            } catch (err: Throwable) {
                // Catches Throwable, so failures of any kind from either request are reported
                // rather than propagated.
                view?.reportError(err)
            } finally {
                view?.showLoading(false)
            }
        }
    }
}

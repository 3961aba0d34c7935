/*
 * Holds the confirmation state (payment method, amount and payload) that PayConfirmFragment sets,
 * and sends the payment confirmation once a PIN arrives. pay launches a coroutine that puts the
 * apply button into its loading state. It sends a PaymentConfirmRequest through the remote
 * gateway's api only when the payload is a MerchantPayload and the method is a PaymentMethod.Item.
 * Any exception in that block is passed to the fragment's reportError.
 */
package wallet.pay.confirm

import android.view.View
import app.payment.remote.PaymentRemoteGateway
import app.payload.gateway.PayloadRepository
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.data.payment.model.PaymentConfirmRequest
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import wallet.interactor.WalletInteractor

class PayConfirmPresenter(
    val interactor: PayloadRepository,
    val walletInteractor: WalletInteractor
) : BaseViewModel<PayConfirmView>(), ViewPresenter<PayConfirmView> {

    var paymentMethod: PaymentMethod = PaymentMethod.Absent
    var amount: Amount = Amount.ZERO
    /**
     * Each assignment goes through PaymentPayloadProperty, which updates the fragment's service
     * row or shows an error dialog.
     */
    var paymentPayload: PaymentPayload
            by PaymentPayloadProperty(
                PaymentPayload.Absent,
                this
            )

    /**
     * The request carries the PIN, the payload's token and comment, the method id and the current
     * amount.
     */
    fun pay(paymentPin: String) {
        launch {
            try {
                view?.let { view: PayConfirmView ->
                    ((view as PayConfirmFragment)
                        .view
                        ?.findViewById<View>(R.id.applyButton) as ProgressButton)
                        .setLoading(true)
                }
                (paymentPayload as? PaymentPayload.MerchantPayload)?.let { payload ->
                    val method: PaymentMethod.Item = paymentMethod as? PaymentMethod.Item
                        ?: return@let
                    (interactor.payloadRestGateway as PaymentRemoteGateway).api.confirmPayment(
                        PaymentConfirmRequest(
                            paymentPin,
                            payload.token,
                            method.id,
                            amount,
                            payload.comment
                        )
                    )
                }
            } catch (error: Exception) {
                // Both the cast of the apply button and a failing request end up here; no view
                // attached means the error is dropped.
                view?.let { view: PayConfirmView ->
                    (view as PayConfirmFragment).reportError(error)
                }
            }
        }
    }

}

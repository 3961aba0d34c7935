package app.payment.ui

import identity.interactor.IdentityInteractor
import app.payload.gateway.PayloadRepository
import wallet.interactor.WalletInteractor
import app.wallet.interactor.AnalyticsLogger
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.payment.PaymentMethodPickerFragment as PaymentMethodPickerDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.payment.remote.PaymentRemoteGateway
import app.payment.remote.PaymentStateHolder
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

class PaymentPreviewPresenter(
    val paymentLink: String,
    val walletInteractor: WalletInteractor,
    val paymentInteractor: PayloadRepository,
    val identityInteractor: IdentityInteractor,
    val analyticsInteractor: AnalyticsLogger
) : BaseViewModel<PaymentPreviewView>(),
    ViewPresenter<PaymentPreviewView> {

    /**
     * afterChange runs only on assignment, so the initial Absent value never shows the error
     * dialog.
     */
    var paymentDetails by PaymentPayloadObserver(PaymentPayload.Absent, this)
    var amount = Amount.ZERO
    var selectedMethod: PaymentMethod = PaymentMethod.Absent
    var items: List<PaymentMethod.Item> = emptyList()

    suspend fun loadPaymentDetails() {
        val payload = (paymentInteractor.payloadRestGateway as PaymentRemoteGateway).loadPaymentPayload(paymentLink)
        // This assignment renders the screen through PaymentPayloadObserver before the payload is
        // published.
        paymentDetails = payload
        // Publishes the loaded payload to the shared payload state
        (paymentInteractor.payloadLocalGateway as PaymentStateHolder).payloadState.value = paymentDetails
    }

    suspend fun loadPaymentMethods() {
        items = walletInteractor.remoteGateway.loadAvailablePaymentMethods(paymentLink)
        // Unavailable methods are never preselected, but items keeps all of them for the picker.
        val nonAbsentItems = items.filter {
            it.isAvailable
        }
        // Preference order is the first available wallet, then the first available method,
        // otherwise Absent.
        val firstItem = nonAbsentItems.firstOrNull { it.isWallet() } ?: (nonAbsentItems.firstOrNull()
            ?: PaymentMethod.Absent)
        selectedMethod = firstItem
        (view as PaymentFragment?)?.showPaymentMethod(firstItem)
    }

    /**
     * An Item selection opens the picker; with Absent there is nothing to pick, so the card
     * binding screen opens instead.
     */
    fun showMethodPicker() {
        if (selectedMethod is PaymentMethod.Item) {
            view?.let {
                val fragment = it as PaymentFragment
                val dialog = PaymentMethodPickerDialog()
                dialog.items = items
                dialog.onItemSelected = PaymentMethodSelectListener(fragment)
                dialog.onDismiss = CloseAction(fragment)
                dialog.show(
                    fragment.childFragmentManager,
                    PaymentMethodPickerDialog::class.java.name
                )
            }
        } else {
            analyticsInteractor.logCardBindClick("paymentCompose")
            view?.let { (it as PaymentFragment).router.openDetailsScreen() }
        }
    }

    fun requestPayment(
        paymentId: String,
        paymentAmount: Amount,
        paymentCurrencyCode: String
    ): Job = launch {
        // Recalculates the details for the chosen method and amount; the result is stored and
        // the precheck rows are shown.
        // The payload is named by the link and the paying wallet or card by the method id.
        PayPreviewCalculateContinuation(this@PaymentPreviewPresenter, paymentCurrencyCode, paymentAmount, paymentId).calculate()
    }

    /** The link the preview was opened with. */
    val payloadLink: String get() = paymentLink

    /** Recalculates the details for [methodId] and [amount]. */
    fun reload(methodId: String, amount: Amount, link: String): Job = requestPayment(methodId, amount, link)

    /** Lets the user choose another method (the method row, the not-enough-money dialog's Select): opens the picker. */
    fun reload() = showMethodPicker()

    /** Loads the payload and the payment methods, then the details for the selected method. */
    suspend fun loadPayment() = PayPreviewLoadTask(this).run()

    /** With no method to pay with, offers to attach a card or to identify. */
    suspend fun showAttachOptions() = PayPreviewApplyClickedTask(this, this).run()
}

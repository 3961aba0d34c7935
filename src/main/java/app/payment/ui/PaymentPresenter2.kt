package app.payment.ui

import identity.interactor.IdentityInteractor
import app.payload.gateway.PayloadRepository
import wallet.interactor.WalletInteractor
import app.wallet.interactor.AnalyticsLogger
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.mobile.wallet.feature.payment.merchant.picker.PaymentMethodPickerDialog
import app.ui.fragment.router.DetailsScreenRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

class PaymentPresenter2(
    val paymentLink: String,
    val walletInteractor: WalletInteractor,
    val paymentInteractor: PayloadRepository,
    val identityInteractor: IdentityInteractor,
    val analyticsInteractor: AnalyticsLogger
) : BaseViewModel<JalraFenBaseView>(),
    ViewPresenter {

    /**
     * afterChange runs only on assignment, so the initial Absent value never shows the error
     * dialog.
     */
    var paymentDetails by PaymentPayloadObserver(PaymentPayload.Absent, this)
    var amount = Amount.ZERO
    var selectedMethod: PaymentMethod = PaymentMethod.Absent
    var items: List<PaymentMethod.Item> = emptyList()

    suspend fun loadPaymentDetails() {
        val payload = paymentInteractor.paymentRepository.getPaymentPayload(paymentLink)
        // This assignment renders the screen through PaymentPayloadObserver before the payload is
        // published.
        paymentDetails = payload
        // Publishes the loaded payload to the shared payload state
        paymentInteractor.payloadStorage.payloadState.value = paymentDetails
    }

    suspend fun loadPaymentMethods() {
        items = walletInteractor.walletRepository.getPaymentMethods(paymentLink)
        // Unavailable methods are never preselected, but items keeps all of them for the picker.
        val nonAbsentItems = items.filter {
            it.isAvailable
        }
        // Preference order is the first available wallet, then the first available method,
        // otherwise Absent.
        val firstItem = nonAbsentItems.firstOrNull { it.isWallet } ?: (nonAbsentItems.firstOrNull()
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
                dialog.onItemClickListener = PaymentMethodSelectListener(fragment)
                dialog.onNewCardClickListener = CloseAction(fragment)
                dialog.show(
                    fragment.childFragmentManager,
                    PaymentMethodPickerDialog::class.java.name
                )
            }
        } else {
            analyticsInteractor.logCardBindClick("paymentCompose")
            view?.let { ((it as PaymentFragment).router as DetailsScreenRouter).openDetailsScreen() }
        }
    }

    fun requestPayment(
        paymentId: String,
        paymentAmount: Amount,
        paymentCurrencyCode: String
    ): Job = launch {
        // This check runs inside the launched coroutine, before progress is shown or any request
        // is made.
        if (selectedMethod == PaymentMethod.Absent) {
            throw UnknownError("Selected method is absent")
        }

        // Merchant payloads without an orderId fall back to the display transaction id; with
        // neither, the coroutine fails before the request.
        val orderId = paymentDetails.orderId ?: (paymentDetails as? PaymentPayload.MerchantPayload)?.displayDetail?.transactionId
            ?: error("paymentAmount has forwardedAmount nullable")

        // checkOnly is set, and success leads to the preview screen rather than finishing the
        // payment.
        val data = PostPurchase(
            orderId = orderId,
            paymentAmount = paymentAmount.asMinorUnitsString(),
            providerCode = paymentId,
            paidCurrency = paymentCurrencyCode,
            paymentMethodCode = selectedMethod.code,
            cardId = (selectedMethod as? PaymentMethod.Item)?.id,
            checkOnly = true
        )

        showProgress(true, unlock = null)
        try {
            paymentInteractor.calculateAmount(data)
            // Reassigning re-renders through the observer, and the fee-bearing copy is then
            // published to shared state.
            paymentDetails = paymentDetails.copyWithFee(forwardedAmount = paymentAmount.asMinorUnitsString(), fee = paymentInteractor.feeState.state.fee, feeCurrencyCode = paymentCurrencyCode)
            paymentInteractor.payloadStorage.payloadState.value = paymentDetails
            showProgress(false, unlock = null)
            view?.showPreviewScreen(selectedMethod, paymentInteractor.fee)
        } catch (e: Exception) {
            showProgress(false, unlock = null)
            view?.showErrorHint(uiErrorMapper.getErrorDescription(e))
        }
    }
}

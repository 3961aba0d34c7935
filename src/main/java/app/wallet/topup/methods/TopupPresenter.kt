/*
 * Holds the state of a top-up screen: fixed amount options and top-up types, the chosen amount and
 * the chosen payment method. attachView fills the fragment's two adapters with the fixed lists.
 * load then fetches payment methods, keeps only bank cards, selects the first and calls loadFee.
 * loadFee computes the fee off the main thread and enables the apply button when the selected
 * amount is positive. Errors in either coroutine are passed to the fragment's reportError, and
 * attachView requires the view to be a TopupFragment.
 */
package app.wallet.topup.methods

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallet.data.WalletRestGateway
import app.bankcard.gateway.BankCardInteractor
import veldalin.nambaone.wallet.domain.shared.model.Amount
import wallet.interactor.WalletInteractor
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodType
import veldalin.wallet.nambaone.R
import app.wallet.interactor.AnalyticsLogger
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class TopupPresenter(
        val analyticsInteractor: AnalyticsLogger,
        val bankCardInteractor: BankCardInteractor,
        private val walletInteractor: WalletInteractor
) : BaseViewModel<TopupView>(), ViewPresenter<TopupView> {

    /**
     * Fixed choices set here in code, not loaded from a server.
     */
    val amountOptions: List<Amount> = listOf(Amount(50), Amount(100), Amount(200), Amount(300))
    val topupTypes: List<EnumTopupType> = listOf(
            EnumTopupType.BANK_CARD,
            EnumTopupType.TERMINAL,
            EnumTopupType.MOBILE_BANKING,
            EnumTopupType.EWALLET
    )
    /** The top-up type picked on the screen. */
    val topupTypeSelection = TopupTypeSelection()

    /**
     * Starts at Amount.ZERO. loadFee reads this value, not its argument, to decide whether the
     * apply button is enabled.
     */
    var selectedAmount: Amount = Amount.ZERO

    /**
     * Stays Absent until load finds a bank card. While it is not a PaymentMethod.Item, loadFee
     * leaves the button unchanged.
     */
    var selectedPaymentMethod: PaymentMethod = PaymentMethod.Absent
    var paymentMethods: List<PaymentMethod.Item> = emptyList()

    override fun attachView(view: TopupView) {
        super.attachView(view)
        (view as TopupFragment).let { topupFragment ->
            topupFragment.amountAdapter.submitItems(amountOptions)
            topupFragment.topupTypeAdapter.submitItems(topupTypes)
        }

    }

    /**
     * Loads the bank card payment methods and selects the first one.
     */
    fun load() {
        launch {
            try {
                (view as TopupFragment?)?.showLoading(true)
                // If the remote gateway is not a WalletRestGateway, the cast throws. The catch
                // below reports it, and finally still hides the progress.
                val walletGateway = walletInteractor.remoteGateway as WalletRestGateway
                paymentMethods = walletGateway.getPaymentMethods()
                        .filter { it.type == PaymentMethodType.BANK_CARD }
                // With no bank card in the list, the selection falls back to Absent.
                selectedPaymentMethod = paymentMethods.firstOrNull() ?: PaymentMethod.Absent
                (view as TopupFragment?)?.showSelectedPaymentMethod(selectedPaymentMethod)
                // Priced with the stored selectedAmount, which is ZERO unless it has been set
                // before load.
                loadFee(selectedAmount)
            } catch (throwable: Throwable) {
                (view as BaseFragment?)?.reportError(throwable)
            } finally {
                (view as TopupFragment?)?.showLoading(false)
            }
        }
    }

    fun loadFee(amount: Amount) {
        launch {
            try {
                // The fee computation runs on Dispatchers.IO. The rest of the block resumes in the
                // coroutine's own context.
                val fee = withContext(Dispatchers.IO) {
                    bankCardInteractor.calculateFee(amount)
                }
                // The local copy lets the smart cast to PaymentMethod.Item work, because the
                // property is mutable.
                val selectedPaymentMethod = selectedPaymentMethod
                if (selectedPaymentMethod !is PaymentMethod.Item) return@launch
                // The view may have been detached while the fee was computed. In that case nothing
                // is updated.
                val view = view ?: return@launch
                // Uses selectedAmount rather than the amount argument, so the button follows the
                // stored selection.
                val isPositive = selectedAmount.isPositive()
                with(view as TopupFragment) {
                    // getView()!! throws if the fragment has no view. The catch below reports that
                    // error.
                    getView()!!.findViewById<ProgressButton>(R.id.applyButton).isEnabled = isPositive
                }
            } catch (throwable: Throwable) {
                (view as BaseFragment?)?.reportError(throwable)
            }
        }
    }
}

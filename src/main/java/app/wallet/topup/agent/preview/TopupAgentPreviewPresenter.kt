/*
 * Backs the agent top-up preview screen by loading the wallet's payment methods, choosing the
 * first one and fetching the agent withdrawal fee for that method, the amount and the payee. load
 * starts a coroutine that fills paymentMethods and paymentMethod and then hands the chosen id to
 * calculateFee. calculateFee runs in its own coroutine, stores fee and pushes the resulting detail
 * rows into the attached fragment's adapter.
 */
package app.wallet.topup.agent.preview

import wallet.bankcard.gateway.BankCardRestGateway
import app.wallet.data.WalletRestGateway
import app.bankcard.gateway.BankCardInteractor
import wallet.interactor.WalletInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.client.payment.details.buildDetails
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.bankcard.model.FeeAgentWithdraw
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

class TopupAgentPreviewPresenter(
        val walletInteractor: WalletInteractor,
        val bankCardInteractor: BankCardInteractor,
        payee: PhoneNumber,
        amount: Amount) : BaseViewModel<AgentTopupPreviewScreen>(), ViewPresenter<AgentTopupPreviewScreen> {

    var amount: Amount = amount
        private set
    val payee: PhoneNumber = payee
    /**
     * Stays null until a fee request succeeds.
     */
    var fee: FeeAgentWithdraw? = null
        private set
    // Выбранный инструмент пополнения

    var paymentMethod: PaymentMethod = PaymentMethod.Absent
    // Доступные платежные системы

    var paymentMethods: List<PaymentMethod.Item> = emptyList()

    /** Keeps the chosen payment method for the next screens. */
    val paymentMethodInteractor: WalletInteractor
        get() = walletInteractor

    fun load() {
        launch {
            try {
                view?.showLoading(true)
                // Загрузить возможные платежные системы
                paymentMethods = (walletInteractor.gateway as WalletRestGateway).getPaymentMethods()
                        .filter { it.isWallet() }
                // Определить способ пополнения

                paymentMethod = paymentMethods.firstOrNull()
                    ?: run { view?.showLoading(false); return@launch }
                // Reached only with a non-empty list, since an empty one hides the loader and
                // returns before paymentMethod is assigned, leaving it Absent on a first load.
                val paymentMethodId = (paymentMethod as? PaymentMethod.Item)?.id ?: return@launch
                // Загрузить стоимость

                calculateFee(paymentMethodId)
                // calculateFee returns as soon as it has started its coroutine, so the loader is
                // hidden without waiting for the fee.
                view?.showLoading(false)
            } catch (e: Exception) {
                // Any failure, including a gateway that is not the REST class, is reported and
                // clears the loader.
                view?.reportError(e)
                view?.showLoading(false)
            }
        }
    }

    private fun calculateFee(paymentMethodId: String) {
        launch {
            try {
                fee = (bankCardInteractor.gateway as BankCardRestGateway)
                        .calcAgentWithdrawFee(paymentMethodId, amount, payee)
                // With no attached view the fee is still kept in fee, but no rows are shown.
                val screen = view ?: return@launch
                val withdrawFee = fee!!
                // The cast gives access to the adapter and to the fragment's payee field.
                val fragment = screen as TopupAgentPreviewFragment
                // The rows take the fee response's amount, service fee and payment amount, not the
                // presenter's amount.
                fragment.adapter.submitItems(buildDetails(
                        fragment.requireContext(),
                        fragment.payee.value,
                        amount = withdrawFee.amount,
                        serviceFee = withdrawFee.serviceFee,
                        paymentAmount = withdrawFee.paymentAmount))
            } catch (e: Exception) {
                view?.reportError(e)
            }
        }
    }
}

/*
 * Handles picking a payment method: it stores the item on the view model, shows it in the attached
 * fragment if there is one, then reloads the fee for the current amount.
 */
package app.wallet.topup.methods

import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

class PaymentMethodClickHandler(private val fragment: TopupFragment) : (PaymentMethod.Item) -> Unit {
    override fun invoke(item: PaymentMethod.Item) {
        fragment.viewModel.apply {
            selectedPaymentMethod = item
            (view as TopupFragment?)?.showSelectedPaymentMethod(item)
            loadFee(selectedAmount)
        }

    }
}

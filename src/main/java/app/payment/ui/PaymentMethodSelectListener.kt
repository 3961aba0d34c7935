/*
 * Handles picking a payment method: it stores the method on the fragment's presenter, shows it
 * when the presenter's view is that fragment, then reloads the preview for the method's id,
 * current amount and payload link.
 */
package app.payment.ui

import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

class PaymentMethodSelectListener(private val fragment: PaymentPreviewFragment)
    : (PaymentMethod.Item) -> Unit {

    override fun invoke(paymentMethod: PaymentMethod.Item) {
        val presenter = fragment.presenter
        presenter.selectedMethod = paymentMethod
        (presenter.view as PaymentPreviewFragment?)?.showPaymentMethod(paymentMethod)
        val payloadLink = presenter.payloadLink
        val methodId = (presenter.selectedMethod as? PaymentMethod.Item)?.id
        if (methodId != null) {
            presenter.reload(methodId, presenter.amount, payloadLink)
        }
    }
}

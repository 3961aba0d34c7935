package wallet.app.client.screens.pay.payment.options

import androidx.lifecycle.ViewModel

/**
 * Presenter of the payment options menu, built by PaymentOptionsPresenterDefinition. It holds no state and
 * needs no dependencies.
 */
class PaymentOptionsPresenter : ViewModel()

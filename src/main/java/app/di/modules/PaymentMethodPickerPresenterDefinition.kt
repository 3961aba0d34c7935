package app.di.modules

import app.wallet.payment.PaymentMethodPickerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the payment method picker's presenter (PaymentMethodPickerFragment resolves it as a view
 * model); it needs nothing from the scope and reads no parameters.
 */
internal object PaymentMethodPickerPresenterDefinition : (Scope, ParametersHolder) -> PaymentMethodPickerPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentMethodPickerPresenter =
        PaymentMethodPickerPresenter()
}

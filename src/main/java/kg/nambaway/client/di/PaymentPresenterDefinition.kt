/*
 * Koin definition for PaymentPresenter; its fourth argument is resolved under the TAXI_SCOPE
 * qualifier rather than by its type alone.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.payment.PaymentPresenter

internal val PaymentPresenterDefinition: Scope.(ParametersHolder) -> PaymentPresenter = {
  PaymentPresenter(this.androidContext(), get(), get(), get(named("TAXI_SCOPE")), get(), get())
}

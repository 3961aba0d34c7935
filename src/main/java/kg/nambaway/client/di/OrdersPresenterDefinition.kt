/*
 * Koin definition that supplies OrdersPresenter with the Android context and three more
 * dependencies, each chosen by parameter type.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.orders.OrdersPresenter

internal val OrdersPresenterDefinition: Scope.(ParametersHolder) -> OrdersPresenter = {
  OrdersPresenter(this.androidContext(), get(), get(), get())
}

/*
 * Creates an OrderWishesPresenter for Koin; androidContext() throws unless a context was
 * registered when Koin started.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.dialog.wishes.OrderWishesPresenter

internal val OrderWishesPresenterDefinition: Scope.(ParametersHolder) -> OrderWishesPresenter = {
  OrderWishesPresenter(this.androidContext(), get(), get())
}

/*
 * Builds an OwnAddressPresenter from the Android context and two type-resolved dependencies when
 * Koin invokes this definition.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.own_addresses.OwnAddressPresenter

internal val OwnAddressPresenterDefinition: Scope.(ParametersHolder) -> OwnAddressPresenter = {
  OwnAddressPresenter(this.androidContext(), get(), get())
}

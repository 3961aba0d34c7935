/*
 * Koin definition for ProviderPresenter that passes the Android context first, then six
 * dependencies, each get() resolved by the matching constructor parameter type.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.shop.providers.ProviderPresenter

internal val ProviderPresenterDefinition: Scope.(ParametersHolder) -> ProviderPresenter = {
  ProviderPresenter(
    this.androidContext(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get()
  )
}

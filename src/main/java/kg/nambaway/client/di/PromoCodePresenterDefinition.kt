/*
 * Builds a PromoCodePresenter for Koin from the registered Android context and two more
 * dependencies found by type.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.dialog.promocode.PromoCodePresenter

internal val PromoCodePresenterDefinition: Scope.(ParametersHolder) -> PromoCodePresenter = {
  PromoCodePresenter(this.androidContext(), get(), get())
}

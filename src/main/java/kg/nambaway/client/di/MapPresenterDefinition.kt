/*
 * Koin definition that builds a MapPresenter from five dependencies resolved by type, with no
 * Android context.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.map.MapPresenter

internal val MapPresenterDefinition: Scope.(ParametersHolder) -> MapPresenter = {
  MapPresenter(get(), get(), get(), get(), get())
}

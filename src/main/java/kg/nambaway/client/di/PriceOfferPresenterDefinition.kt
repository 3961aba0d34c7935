/*
 * Koin definition that builds a PriceOfferPresenter from two dependencies, each resolved by its
 * constructor parameter type.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.dialog.price_offer.PriceOfferPresenter

internal val PriceOfferPresenterDefinition: Scope.(ParametersHolder) -> PriceOfferPresenter = {
  PriceOfferPresenter(get(), get())
}

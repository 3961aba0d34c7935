/*
 * Koin definition that builds a ProfilePresenter from three type-resolved dependencies and needs
 * no Android context.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.profile.ProfilePresenter

internal val ProfilePresenterDefinition: Scope.(ParametersHolder) -> ProfilePresenter = {
  ProfilePresenter(get(), get(), get())
}

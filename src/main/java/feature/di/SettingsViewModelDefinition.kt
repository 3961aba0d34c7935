/*
 * Builds a ResidenceAddressPresenter, taking the IdentityMode from the lookup parameters and both
 * interactors from the Koin container.
 */
package feature.di

import app.identity.IdentityMode
import app.identify.address2.ResidenceAddressPresenter
import org.koin.core.definition.Definition

val SettingsViewModelDefinition: Definition<ResidenceAddressPresenter> = { (mode: IdentityMode) ->
    ResidenceAddressPresenter(
        mode = mode,
        analyticsInteractor = get(),
        userInteractor = get(),
    )
}

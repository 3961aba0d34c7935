/*
 * Builds an OfflineAddressPresenter for Koin, taking the IdentityMode as a lookup parameter and
 * resolving both interactors from the container.
 */
package feature.di

import app.identity.IdentityMode
import app.ui.settings.toggle.OfflineAddressPresenter
import org.koin.core.definition.Definition

val DetailViewModelDefinition: Definition<OfflineAddressPresenter> = { (mode: IdentityMode) ->
    OfflineAddressPresenter(
        mode = mode,
        analyticsInteractor = get(),
        userInteractor = get(),
    )
}

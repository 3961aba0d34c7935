/*
 * Koin definition for IdentifyScanPresenter: the IdentityMode comes from the lookup parameters,
 * while the user, identity, file and analytics interactors are resolved from the container.
 */
package feature.di

import app.identity.IdentityMode
import app.identify.scan.IdentifyScanPresenter
import org.koin.core.definition.Definition

val HomeViewModelDefinition: Definition<IdentifyScanPresenter> = { (mode: IdentityMode) ->
    IdentifyScanPresenter(
        mode = mode,
        userInteractor = get(),
        identityInteractor = get(),
        fileInteractor = get(),
        analyticsInteractor = get(),
    )
}

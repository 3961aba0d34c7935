/*
 * Creates an IdentifyNamePresenter; the first lookup parameter is destructured as the mode, and
 * both interactors come from Koin.
 */
package feature.di

import app.identity.IdentityMode
import app.identity.personal.IdentifyNamePresenter
import org.koin.core.definition.Definition

val ProgressViewModelDefinition: Definition<IdentifyNamePresenter> = { (mode: IdentityMode) ->
    IdentifyNamePresenter(
        mode = mode,
        analyticsInteractor = get(),
        userInteractor = get(),
    )
}

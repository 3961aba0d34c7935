/*
 * Builds a PassportPresenter from the caller-supplied IdentityMode, with the analytics and user
 * interactors resolved through get().
 */
package feature.di

import app.identity.IdentityMode
import app.identify.passport.PassportPresenter
import org.koin.core.definition.Definition

val ListViewModelDefinition: Definition<PassportPresenter> = { (mode: IdentityMode) ->
    PassportPresenter(
        mode = mode,
        analyticsInteractor = get(),
        userInteractor = get(),
    )
}

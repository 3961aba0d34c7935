package app.di.modules

import app.wallet.interactor.ProfileInteractor
import org.koin.core.definition.Definition

/**
 * Returns a Koin definition that builds ProfileInteractor from two scope lookups with inferred
 * types.
 */
fun ProfileInteractorDefinition(): Definition<ProfileInteractor> = {
    ProfileInteractor(get(), get())
}

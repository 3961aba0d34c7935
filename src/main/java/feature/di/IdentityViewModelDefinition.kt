package feature.di

import app.identity.IdentityViewModel
import org.koin.core.definition.Definition

/**
 * Takes no lookup parameters: the user, identity and event interactors come from Koin.
 */
val IdentityViewModelDefinition: Definition<IdentityViewModel> = {
    IdentityViewModel(get(), get(), get())
}

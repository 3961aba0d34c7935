package app.di.modules

import profile.support.SupportViewModel
import org.koin.core.definition.Definition

/**
 * Returns a Koin definition that builds SupportViewModel with no dependencies.
 */
fun SupportViewModelDefinition(): Definition<SupportViewModel> = {
    SupportViewModel()
}

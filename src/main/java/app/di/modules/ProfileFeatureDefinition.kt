package app.di.modules

import app.bootstrap.ProfileFeature
import org.koin.core.definition.Definition

/**
 * Returns a Koin definition that builds ProfileFeature from one scope lookup with an inferred
 * type.
 */
fun ProfileFeatureDefinition(): Definition<ProfileFeature> = {
    ProfileFeature(get())
}

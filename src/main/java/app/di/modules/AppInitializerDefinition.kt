/*
 * Returns a Koin definition that makes an AppInitializer from nothing in scope.
 */
package app.di.modules

import app.bootstrap.AppInitializer
import org.koin.core.definition.Definition

fun AppInitializerDefinition(): Definition<AppInitializer> = {
    AppInitializer()
}

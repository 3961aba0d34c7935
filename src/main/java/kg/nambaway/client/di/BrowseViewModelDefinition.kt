/*
 * Koin definition that creates a BrowseViewModel from the app's Android context plus two
 * dependencies looked up by type.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.other.browse.BrowseViewModel

internal val BrowseViewModelDefinition: Scope.(ParametersHolder) -> BrowseViewModel = {
  BrowseViewModel(this.androidContext(), get(), get())
}

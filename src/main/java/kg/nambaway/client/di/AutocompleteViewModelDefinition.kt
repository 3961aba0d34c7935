/*
 * Builds an AutocompleteViewModel for Koin from the Android context and four further dependencies,
 * each resolved by its constructor parameter type.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteViewModel

internal val AutocompleteViewModelDefinition: Scope.(ParametersHolder) -> AutocompleteViewModel = {
  AutocompleteViewModel(this.androidContext(), get(), get(), get(), get())
}

/*
 * Creates a ProfileEditPresenter from the Android context and two dependencies that Koin looks up
 * by type when this lambda runs.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditPresenter

internal val ProfileEditPresenterDefinition: Scope.(ParametersHolder) -> ProfileEditPresenter = {
  ProfileEditPresenter(this.androidContext(), get(), get())
}

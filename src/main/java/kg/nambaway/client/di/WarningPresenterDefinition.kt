/*
 * Builds a WarningPresenter for Koin from the Android context and the profile repository resolved
 * in the calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.dialog.warning.WarningPresenter

val WarningPresenterDefinition = fun Scope.(
        params: ParametersHolder
): WarningPresenter {
    val context = this.androidContext()
    // Koin throws here if ProfileRepository has no definition, and the presenter is not built.
    val profileRepository = get<ProfileRepository>()

    return WarningPresenter(
            context,
            profileRepository
    )
}

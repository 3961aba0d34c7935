/*
 * Builds a TipsConfirmationPresenter for Koin from the Android context and the profile repository
 * resolved in the calling scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.dialog.tips_confirmation.TipsConfirmationPresenter

val TipsConfirmationPresenterDefinition = fun Scope.(
        params: ParametersHolder
): TipsConfirmationPresenter {
    val context = this.androidContext()
    val profileRepository = get<ProfileRepository>()

    // The context comes first, as in the constructor's parameter list.
    return TipsConfirmationPresenter(
            context,
            profileRepository
    )
}

/*
 * Builds a WebPagePresenter for Koin from the profile repository alone; no Android context is
 * resolved or passed.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.other.web_page.WebPagePresenter

val WebPagePresenterDefinition = fun Scope.(
        params: ParametersHolder
): WebPagePresenter {
    // Resolved from the calling scope each time Koin runs this lambda.
    val profileRepository = get<ProfileRepository>()

    return WebPagePresenter(
            profileRepository
    )
}

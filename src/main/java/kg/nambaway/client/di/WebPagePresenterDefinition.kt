package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.other.web_page.WebPagePresenter

/**
 * Only definition here whose presenter needs just the profile repository and no context.
 */
val WebPagePresenterDefinition = fun Scope.(
        params: a
): WebPagePresenter {
    val profileRepository = get<ProfileRepository>()

    return WebPagePresenter(
            profileRepository
    )
}

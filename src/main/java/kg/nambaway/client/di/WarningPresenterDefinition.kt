package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.dialog.warning.WarningPresenter

/**
 * Context and profile repository only.
 */
val WarningPresenterDefinition = fun Scope.(
        params: a
): WarningPresenter {
    val context = e0.b.a.j0.a.a.a.c(this)
    val profileRepository = get<ProfileRepository>()

    // Context precedes the repository.
    return WarningPresenter(
            context,
            profileRepository
    )
}

package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.Scope
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.dialog.tips_confirmation.TipsConfirmationPresenter

/**
 * Needs only the context and the profile repository.
 */
val TipsConfirmationPresenterDefinition = fun Scope.(
        params: a
): TipsConfirmationPresenter {
    val context = e0.b.a.j0.a.a.a.c(this)
    val profileRepository = get<ProfileRepository>()

    // Context comes first, matching the constructor.
    return TipsConfirmationPresenter(
            context,
            profileRepository
    )
}

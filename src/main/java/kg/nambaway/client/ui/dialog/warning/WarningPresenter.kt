/*
 * When the first view attaches, it loads the profile from ProfileRepository and sends it to the
 * view. It then shows a failed-payment warning whose texts come from string resources.
 */
package kg.nambaway.client.ui.dialog.warning

import android.content.Context
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository
import moxy.MvpPresenter

class WarningPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository
) : MvpPresenter<WarningView>() {

   lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)

        // Passing false makes WarningDialog show the error image.
        viewState.showWarning(
            false,
            context.getString(R.string.taxi_error_failed_order_payment),
            subTitle = context.getString(R.string.taxi_error_could_not_accept_prepayment)
        )
    }

}

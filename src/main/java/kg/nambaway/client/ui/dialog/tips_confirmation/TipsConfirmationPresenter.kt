/*
 * When the first view attaches, reads the current profile from ProfileRepository, keeps it, and
 * sends it to the view through showProfile.
 */
package kg.nambaway.client.ui.dialog.tips_confirmation

import android.content.Context

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository

import moxy.MvpPresenter

class TipsConfirmationPresenter constructor(
    val context: Context,
    private val profileRepository: ProfileRepository
) :
    MvpPresenter<TipsConfirmationView>() {

    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }
}

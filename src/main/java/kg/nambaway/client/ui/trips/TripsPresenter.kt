/*
 * Reads the profile from the repository when the first view attaches and sends it to the view
 * through its view state.
 */
package kg.nambaway.client.ui.trips

import android.content.Context

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository

import moxy.MvpPresenter

class TripsPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository
) : MvpPresenter<TripsView>() {

    /**
     * Unset until onFirstViewAttach runs; reading it earlier throws.
     */
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profile)
    }
}

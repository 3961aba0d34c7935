/*
 * Gives the web page view the stored profile and saves payment type changes.
 */
package kg.nambaway.client.ui.other.web_page

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository

import moxy.MvpPresenter

class WebPagePresenter(private val profileRepository: ProfileRepository) : MvpPresenter<WebPageView>() {

    private var profile: Profile?= null;

    override fun onFirstViewAttach() {
        val profile = profileRepository.profile
        viewState.initVars(profile)
        this.profile = profile
    }

    /**
     * Only paymentType is copied onto the repository's current profile before saving; other fields
     * of the argument are ignored.
     */
    fun updateProfile(profile: Profile) {
        val currentProfile = profileRepository.profile
        currentProfile.paymentType = profile.paymentType
        profileRepository.updateProfile(currentProfile)
    }
}

/*
 * On first attach, reads the profile and the country list from ProfileRepository and sends them to
 * the view, profile first. updateProfile saves on a new thread and calls onAction on the main
 * thread; failures are only printed.
 */
package kg.nambaway.client.ui.other.country

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository
import moxy.MvpPresenter

class CountryPresenter(
        val context: Context,
        private val profileRepository: ProfileRepository
) : MvpPresenter<CountryView>() {

    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
        viewState.showCountryList(profileRepository.countryList)
    }

    fun updateProfile(profile: Profile) {
        Single.fromCallable { profileRepository.updateProfileAsync(profile) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.toString()
                    viewState.onAction(true)
                }) { it.printStackTrace() }

        // Runs right after subscribing, so the field holds the new profile before the save
        // finishes.
        this.profile = profile
    }
}

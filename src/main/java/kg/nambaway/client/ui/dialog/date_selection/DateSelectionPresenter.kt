/*
 * Loads the profile from the repository on the first view attach, keeps it, and passes it to the
 * view through showProfile. updateProfile replaces the kept profile and pushes the new one the
 * same way.
 */
package kg.nambaway.client.ui.dialog.date_selection

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import moxy.MvpPresenter

class DateSelectionPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository
) : MvpPresenter<DateSelectionView>() {

    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun updateProfile(profile: Profile) {

        this.profile = profile
        viewState.showProfile(profile)

    }
}

/*
 * Supplies PriceOfferView with the current profile from ProfileRepository when its first view
 * attaches.
 */
package kg.nambaway.client.ui.dialog.price_offer

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import moxy.MvpPresenter

class PriceOfferPresenter(
        private val orderRepository: OrderRepository,
        private val profileRepository: ProfileRepository
) : MvpPresenter<PriceOfferView>() {

    lateinit var profile: Profile

    /**
     * Runs once, for the first view attached. showProfile must come before init because the
     * dialog's init calls showPrice, which reads the profile that showProfile stores.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
        viewState.init(profile)
    }
}

/*
 * Supplies the dialog with the user's profile. When Moxy attaches the first view, it reads the
 * profile from the profile repository, keeps it, and sends it through the view state. The view
 * state replays it to views attached later.
 */
package kg.nambaway.client.ui.dialog.trip_route_selection

import android.content.Context

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository

import moxy.MvpPresenter

class TripRouteSelectionPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val shopRepository: ShopRepository
) : MvpPresenter<TripRouteSelectionView>() {
    lateinit var profile: Profile

    /**
     * Moxy runs this once per presenter, so a recreated dialog gets the profile replayed from the
     * view state rather than re-read.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }
}

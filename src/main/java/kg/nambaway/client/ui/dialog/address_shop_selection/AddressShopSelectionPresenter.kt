/*
 * Loads the user profile once, when the first view attaches, and sends it to the view through its
 * view state.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import moxy.MvpPresenter

class AddressShopSelectionPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val shopRepository: ShopRepository
) : MvpPresenter<AddressShopSelectionView>() {

    lateinit var profile: Profile

    /**
     * Moxy calls this once per presenter instance, so the profile is read a single time even if
     * the view is attached again later.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }
}

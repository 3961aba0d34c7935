/*
 * Loads the provider dialog's data once, on the first view attach. It reads the profile into its
 * field, looks up the provider by the id it was built with, and passes that provider to the view.
 */
package kg.nambaway.client.ui.dialog.provider_info

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import moxy.MvpPresenter

class ProviderInfoPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val shopRepository: ShopRepository,
    private val providerId: String
) : MvpPresenter<ProviderInfoView>() {


    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        // getProvider may return null, and the !! below turns a missing provider into an
        // exception.
        val provider = shopRepository.getProvider(providerId)
        viewState.showProvider(provider!!)
    }
}

/*
 * Loads the profile on first attach and pushes it to the view. It also loads the tariff options
 * for a given tariff id from TenantRepository and shows them, and it writes edited selected counts
 * back to TenantRepository one option at a time.
 */
package kg.nambaway.client.ui.dialog.wishes

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import moxy.MvpPresenter

class OrderWishesPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository
)
    : MvpPresenter<OrderWishesView>() {

    /**
     * Set only in onFirstViewAttach, so reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile = profile)
    }

    fun showOptionsList(tariffId: String) {
        viewState.showWishesList(getOptionsList(tariffId))
    }

    private fun getOptionsList(tariffId: String): List<TariffOption> {

        return tenantRepository.getTariffOptionList(tariffId)
    }

    fun updateOptionCount(list: List<TariffOption>) {
        // An empty list writes nothing.
        list.forEach { option ->
            tenantRepository.setTariffOptionSelectedCount(option = option)
        }
    }

}

/*
 * Loads the user's profile and the tariffs for their city once, on first view attach, and sends
 * both to the view along with the page to open.
 */
package kg.nambaway.client.ui.dialog.tariff_detail

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import moxy.MvpPresenter

class TariffDetailPresenter(
    val context: Context,
    private val tenantRepository: TenantRepository,
    private val profileRepository: ProfileRepository
) : MvpPresenter<TariffDetailView>() {

    lateinit var profile: Profile
    var tariffList = listOf<Tariff>()
    var selectedTariffId: Tariff? = null

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        tariffList = tenantRepository.getCityTariffList(profile.cityId)
        viewState.showProfile(profile)
        // indexOf returns -1 when the tariff is not in the list, and the view then leaves the
        // pager where it is; with no preselection, page 0 is used.
        selectedTariffId?.let {
            viewState.showTariffList(tariffList, tariffList.indexOf(it))
        } ?: run {
            viewState.showTariffList(tariffList, 0)

        }
    }
}

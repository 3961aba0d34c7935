/*
 * Presenter for the call sheet. On the first view attach it reads the profile from
 * ProfileRepository, keeps it, and sends it to the view through viewState. The constructor also
 * receives the context and the tenant and order repositories.
 */
package kg.nambaway.client.ui.dialog.call

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import moxy.MvpPresenter

class CallPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository,
    private val orderRepository: OrderRepository
) : MvpPresenter<CallView>() {

    /**
     * Moxy calls this once per presenter, so the profile is read a single time; views that attach
     * later get it replayed from the view state.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    /**
     * This is lateinit and is set only in onFirstViewAttach, so reading it earlier throws.
     */
    lateinit var profile: Profile
}

/*
 * Loads the profile from ProfileRepository and its city when the first view attaches, then sends
 * delete and update requests for one of the client's own addresses through the tenant repository.
 * Both requests use the same callback pattern: Loading is shown when the request starts, a Warning
 * with localized error text on failure, and onAddressUpdated on success. Every request reuses the
 * profile read in onFirstViewAttach, so requests must come after that call.
 */
package kg.nambaway.client.ui.own_addresses.address_edit

import android.content.Context
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class AddressEditPresenter(
    private val context: Context,
    private val tenantRepository: TenantRepository,
    private val profileRepository: ProfileRepository
): MvpPresenter<AddressEditView>() {
    /**
     * Set only in onFirstViewAttach; calling either request before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile: Profile
    private var city: City? = null


    fun deleteAddressRequest(addressId: String) {
        tenantRepository.deleteClientOwnAddress(profile, addressId, object : RequestCallbackListener{
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            // Empty, so the Loading state stays until onError or onSuccess replaces it.
            override fun onPostExecute() {
            }

            override fun onError(throwable: Throwable) {
                // ErrorUtils maps the throwable to a string resource id, which context resolves to
                // the message text.
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onSuccess() {
                viewState.onAddressUpdated()
            }
        })
    }

    fun updateAddressRequest(address: Address, addressId: String) {
        tenantRepository.updateClientAddressRequest(profile, address, addressId, object : RequestCallbackListener{
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onSuccess() {
                viewState.onAddressUpdated()
            }
        })
    }

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        city = tenantRepository.getCity(profile.cityId)
        // If the repository finds no city for profile.cityId, showCity is skipped and only the
        // profile is shown.
        city?.let { viewState.showCity(it) }
        viewState.showProfile(profile)
    }
}

/*
 * Shows the user's saved addresses: on first attach it reads the profile and its city from the
 * repositories and shows them, then on request fetches the saved addresses and arranges them for
 * the view. Each fetched item's address gets a hash, type, use type, id and position: home is 0,
 * work is 1, all others are 2. A missing home or work entry is filled with a "FAKE" Address so
 * those two slots are always present. Creating an address sends a request and then reloads the
 * whole list. Both requests show Loading first and turn any error into a Warning with a localized
 * message.
 */
package kg.nambaway.client.ui.own_addresses

import android.content.Context

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.ClientOwnAddressItem
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.HashMD5

import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

class OwnAddressPresenter(
    private val context: Context,
    private val tenantRepository: TenantRepository,
    private val profileRepository: ProfileRepository
) : MvpPresenter<OwnAddressView>() {

    /**
     * Set only in onFirstViewAttach, so both request methods need that call to have run first;
     * otherwise reading it throws.
     */
    private lateinit var profile: Profile
    private var city: City? = null

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        city = tenantRepository.getCity(profile.cityId)

        // The city lookup can return null, and then showCity is skipped.
        city?.run { viewState.showCity(this) }
        viewState.showProfile(profile)
    }

    fun getClientOwnAddresses() {
        tenantRepository.getClientOwnAddresses(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {}

            override fun onSuccess(list: List<Any>) {
                val tmpAddressList = ArrayList<Address>()
                var home = false
                var work = false
                // Items are only taken over when every element is a ClientOwnAddressItem
                val items = if (list.all { it is ClientOwnAddressItem }) list else null
                items?.forEach {
                    // The item label lets the inner scope, whose receiver is the address, reach
                    // the item's own type and id.
                    with(it as ClientOwnAddressItem) item@{
                        with(address) {
                            // The hash covers city, street, house, label and coordinates, so
                            // addresses that differ in any of these get different hashes.
                            hash = HashMD5.getHash(city + street + house + label + lat + lon)
                            type = this@item.type
                            useType = "SAVED"
                            orderId = this@item.id.toLong()
                            tmpAddressList.add(this)

                            when (type) {
                                "home" -> {
                                    position = 0
                                    home = true
                                }
                                "work" -> {
                                    position = 1
                                    work = true
                                }
                                else -> position = 2
                            }
                        }
                    }
                }

                // For example, a response with only a work entry gets a home placeholder inserted
                // at index 0.
                if (!home) {
                    Address("FAKE", "home").apply {
                        position = 0
                        tmpAddressList.add(0, this)
                    }
                }

                // Index 1 always exists here because a home entry, real or placeholder, is already
                // at the front.
                if (!work) {
                    Address("FAKE", "work").apply {
                        position = 1
                        tmpAddressList.add(1, this)
                    }
                }

                // sortedBy is stable, so addresses at position 2 keep the server's order; distinct
                // drops entries that Address equality treats as the same.
                val addressList = tmpAddressList.distinct().sortedBy { it.position }
                viewState.showAddressList(addressList, profile)
                viewState.showScreenState(ScreenState.Success())
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }
        })
    }

    fun createClientAddressRequest(address: Address) {
        tenantRepository.createClientOwnAddress(profile, address, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {}

            override fun onSuccess() {
                // The list is reloaded instead of appending locally, so the view gets
                // server-assigned ids and the same ordering.
                getClientOwnAddresses()
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }
        })
    }
}

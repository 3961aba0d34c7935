/*
 * Builds the address list for the shop-address selection screen, and passes provider address and
 * working-hours lookups through to the shop repository. onFirstViewAttach loads the profile and
 * the temporary order, and it must run before getClientOwnAddresses, which reads the lateinit
 * profile. Saved addresses are fetched by the profile's phone and shown together with a
 * current-location entry and an "other" entry. If the fetch fails or there is no phone, only those
 * two entries are shown. The final list is stored in addressList and sent to the view.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection.fragment

import android.content.Context
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.ClientOwnAddressItem
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.HashMD5
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class ShopAddressListPresenter
constructor(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val shopRepository: ShopRepository,
    private val tenantRepository: TenantRepository,
    private val orderRepository: OrderRepository) : MvpPresenter<ShopAddressListView>() {

    // Replaced on success or error, but appended to when the phone is empty, so calling that
    // branch again adds the two fixed entries a second time.
    var addressList = mutableListOf<Address>()
    lateinit var profile: Profile
    var order: Order? = null

    fun getClientOwnAddresses(){
        // With an empty phone no request is made and only the two fixed entries are listed.
        if (profile.phone.isNotEmpty()){
            tenantRepository.getClientOwnAddresses(profile, object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                }

                override fun onSuccess(list: List<Any>) {
                    val listTemp = ArrayList<Address>()
                    // The items are used only when every element is a saved address item
                    @Suppress("UNCHECKED_CAST")
                    val items = if (list.all { it is ClientOwnAddressItem }) list as List<ClientOwnAddressItem> else null
                    items?.forEach { item ->
                        item.address.run {
                            // The hash is computed from the concatenated city, street, house,
                            // label and coordinates, so entries with the same values get the same
                            // hash.
                            hash = HashMD5.getHash(city + street + house + label + lat + lon)
                            type = item.type
                            useType = "SAVED"
                            orderId = item.id.toLong()
                            checked = false
                            listTemp += this
                            // Sets the sort key: "home" is 1, "work" is 2 and any other type is 3.
                            position = if (type == "home") 1 else {
                                if (type == "work") 2 else 3
                            }
                        }
                    }

                    listTemp.apply {
                        add(0, Address(true, "CURRENT"))
                        // The position equals the list size at this point, which is the number of
                        // saved items plus one. With three saved items it is 4.
                        add(size, Address("FAKE", "other").apply { position = listTemp.size })
                    }
                    // sortedBy is stable, so entries with equal positions keep their insertion
                    // order.
                    val sortedList = listTemp.toMutableList().sortedBy { it.position }
                    addressList = sortedList.toMutableList()

                    viewState.showAddressList(sortedList)
                }

                override fun onError(throwable: Throwable) {
                    // The saved addresses are unknown; the current-location and "other" entries
                    // are still offered.
                    addressList = mutableListOf(Address(true, "CURRENT").apply { position = 0 },
                        Address("FAKE", "other").apply { position = 1 })
                    viewState.showAddressList(addressList)
                    viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                }

                override fun onPostExecute() {

                }
            })
        }else {
            addressList.add(Address(true, "CURRENT").apply { position = 0 })
            addressList.add(Address("FAKE", "other").apply { position = 1 })
            viewState.showAddressList(addressList)
        }

    }

    // A null id returns an empty list without calling the repository.
    fun getProviderAddressList(providerId: String?): List<ProviderAddress> {
        return if (providerId == null) listOf() else shopRepository.getProviderAddressList(
            providerId
        )
    }

    // The profile is loaded before init runs. The !! on tempOrder throws if no temporary order
    // exists.
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        order = orderRepository.tempOrder!!

        viewState.init(profile)
    }

    fun getWorkingHours(address: ProviderAddress): Pair<String, String> {
        return shopRepository.getWorkingHours(address)
    }
}

/*
 * Resolves a map point into the address being edited for an order and pushes it to the view.
 * requestReverse asks GeoRepository for a reverse lookup and turns success, an empty result or an
 * error into an Address. Each branch ends in updateAddresses, which stamps the address with
 * orderId and index, sets its hash, stores it in targetAddress and sends it to the view state.
 * saveAddress later writes targetAddress through OrderRepository. Calls must come in order:
 * setAddressData before lookups, and onFirstViewAttach before requestReverse, because profile is
 * lateinit.
 */
package kg.nambaway.client.ui.map

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.geo.ReverseItem
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.storage.mappers.ReverseAddressToAddressMapper
import kg.nambaway.client.util.HashMD5
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class MapPresenter(val context: Context, private val geoRepository: GeoRepository, private val orderRepository: OrderRepository, private val profileRepository: ProfileRepository, private val reverseAddressToAddressMapper: ReverseAddressToAddressMapper) : MvpPresenter<MapView>() {

    lateinit var profile: Profile
    var orderId: Long = 0
    var index: Int = 0
    /**
     * Until a lookup finishes this holds a placeholder that shows the locating text, so
     * saveAddress has an address to insert even before any lookup.
     */
    var targetAddress: Address
    private var currentCity: City? = null

    init {
        targetAddress =
            Address(true, "FAKE", context.getString(R.string.taxi_locating))
    }

    private fun checkProfileUpdates() {
        profile = getProfile()
    }

    @JvmName("loadProfile")
    fun getProfile(): Profile {
        return profileRepository.profile
    }

    /**
     * Remembers the argument on every call. The first call with null returns false because
     * currentCity starts null; calling with city A and then A again returns true and then false.
     */
    fun isCityChanged(city: City?): Boolean {
        val result = city != currentCity
        currentCity = city
        return result
    }

    override fun onFirstViewAttach() {
        checkProfileUpdates()
    }

    fun requestReverse(latLng: LatLng) {
        // The profile is loaded in onFirstViewAttach; calling this first throws, because the
        // property is lateinit.
        geoRepository.getReverseRequest(profile!!, latLng, "1", object : RequestCallbackListener {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                val address = Address()
                address.label = context.getString(R.string.taxi_address_by_gps)
                address.street = address.label
                address.lat = latLng.latitude.toString()
                address.lon = latLng.longitude.toString()
                address.city = ""
                address.useType = "REVERSE"
                address.hash = HashMD5.getHash(address.city + address.street + address.house + address.label + address.lat + address.lon)
                updateAddresses(address)
            }

            override fun onSuccess(list: List<Any>) {
                // The list is used only when every item is a ReverseItem
                val cachedAddress = (if (list.all { it is ReverseItem }) list else null)?.let {
                    when(it.isNotEmpty()) {
                        true -> reverseAddressToAddressMapper.responseToCached((it[0] as ReverseItem).address)
                        false -> Address().apply { isGps = true }
                    }
                } ?: Address()

                // Coordinates always come from the tapped point, not from the lookup result.
                if (cachedAddress.label.isEmpty()) cachedAddress.label = context.getString(R.string.taxi_address_by_gps)
                cachedAddress.lat = latLng.latitude.toString()
                cachedAddress.lon = latLng.longitude.toString()
                cachedAddress.useType = "REVERSE"

                // A GPS-only result gets the generic label, the same label as its street and an
                // empty city, like the error branch.
                if (cachedAddress.isGps) {
                    cachedAddress.label = context.getString(R.string.taxi_address_by_gps)
                    cachedAddress.street = cachedAddress.label
                    cachedAddress.city = ""
                    cachedAddress.hash = HashMD5.getHash(cachedAddress.city + cachedAddress.street + cachedAddress.house + cachedAddress.label + cachedAddress.lat + cachedAddress.lon)
                }

                updateAddresses(cachedAddress)
            }

            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onPostExecute() {
            }
        })
    }

    fun saveAddress() {
        // At position 0 the order's first stored address is deleted before the insert, so the new
        // one takes its place. Other positions only insert.
        if (index == 0) orderRepository.deleteAddress(orderRepository.getFirstAddress(orderId))
        orderRepository.insertAddress(targetAddress)
    }

    fun setAddressData(index: Int, orderId: Long) {
        this.index = index
        this.orderId = orderId
    }

    /**
     * The hash covers city, street, house, label and coordinates, but not orderId or position.
     */
    fun updateAddresses(address: Address) {
        address.orderId = orderId
        address.position = index
        address.hash = HashMD5.getHash(address.city + address.street + address.house + address.label + address.lat + address.lon)
        targetAddress = address
        viewState.updateAddressBlock(address)
    }

    /**
     * Keeps the in-memory profile used by requestReverse in step with the repository.
     */
    fun updateProfile(profile: Profile) {
        this.profile = profile
        profileRepository.updateProfile(profile)
    }
}

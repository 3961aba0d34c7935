/*
 * Runs a shop-ordering main screen. It takes a location, picks the matching city from the tenant
 * configuration, and from that city gets the provider and tariff ids. It then loads tariffs, the
 * provider with its addresses, sections, news and promos through the repositories and pushes the
 * results to the view. One temporary SHOP order is kept in the order store, and every address
 * choice is written into it together with a pickup or delivery mode. The expected call order is
 * onFirstViewAttach, then checkOrderAndAddress, then locationSetup, which chains the tariff
 * request, the provider request, reverse geocoding and finally setAddress.
 */
package kg.nambaway.client.ui.main.provider

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import java.util.Date
import java.util.UUID
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.base.BaseMeta
import kg.nambaway.client.data.network.response.geo.ReverseItem
import kg.nambaway.client.data.network.response.shop.ProviderItem
import kg.nambaway.client.data.network.response.shop.ProviderNewsItem
import kg.nambaway.client.data.network.response.shop.SectionsResultItem
import kg.nambaway.client.data.network.response.tenant.tariff.TariffResponse
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.ReverseAddressToAddressMapper
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressItemToProviderAddress
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.data.storage.mappers.shop.ProviderItemToProviderMapper
import kg.nambaway.client.data.storage.mappers.shop.SectionResponseToSectionMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import kg.nambaway.client.data.storage.mappers.tenant.NewsItemToNewsMapper
import kg.nambaway.client.util.CollectionHelper
import kg.nambaway.client.util.DetectCity
import kg.nambaway.client.util.DistanceGPS
import kg.nambaway.client.util.HashMD5
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class MainProviderPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val shopRepository: ShopRepository,
    private val geoRepository: GeoRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    private val preferencesHelper: PreferencesHelper,
    private val newsItemToNewsMapper: NewsItemToNewsMapper,
    private val tariffResponseToTariffMapper: TariffResponseToTariffMapper,
    private val reverseAddressToAddressMapper: ReverseAddressToAddressMapper,
    private val sectionResponseToSectionMapper: SectionResponseToSectionMapper,
    val providerItemToProviderMapper: ProviderItemToProviderMapper,
    val providerAddressItemToProviderAddress: ProviderAddressItemToProviderAddress,
    private val providerAddressToAddressMapper: ProviderAddressToAddressMapper,
) : MvpPresenter<MainProviderView>() {

    /**
     * Loaded in onFirstViewAttach and checkProfileUpdates; every request method reads it, so none
     * may run before one of those.
     */
    private lateinit var profile: Profile
    var providerId: String? = null
    /**
     * Assigned by checkOrderAndAddress, prepareTempOrder or updateOrder. locationSetup, setAddress
     * and the tariff and reverse callbacks use it, so it must be assigned first, which
     * isOrderInitialized lets callers check.
     */
    lateinit var order: Order

    private var currentCity: City? = null

    /**
     * Placeholder sections flagged isFake, held until requestProviderSections assigns the real
     * list.
     */
    var sectionList = listOf(
        Section(isFake = true),
        Section(isFake = true),
        Section(isFake = true)
    )

    /**
     * Derived from the loaded provider's deliveryType. While false and a providerId is known,
     * setAddress replaces any user address with the provider's nearest address.
     */
    private var isAllowDelivery: Boolean = false

    /**
     * Placeholder promo and news entries flagged isFake, with fake_promo and fake_news types.
     */
    var bannerList = listOf(
        News(isFake = true, type = "fake_promo"),
        News(isFake = true, type = "fake_promo"),
        News(isFake = true, type = "fake_promo"),
    )

    var newsList = listOf(
        News(isFake = true, type = "fake_news"),
        News(isFake = true, type = "fake_news"),
        News(isFake = true, type = "fake_news"),
        News(isFake = true, type = "fake_news"),
        News(isFake = true, type = "fake_news"),
    )

    var tariff: Tariff? = null

    /**
     * Comes from the matched tenant city in locationSetup; tariff is filled only when the tariff
     * response contains this id.
     */
    var tariffId: String? = null

    var provider: Provider? = null

    /**
     * Built once at construction from the tenant city list and used by locationSetup to map
     * coordinates to a city.
     */
    private val detectCity = DetectCity(
        tenantRepository.getTenantCityList()
    )

    /**
     * Does a linear scan over the cached addresses of the provider. The first element is the
     * starting best and is replaced only by a strictly closer one, so ties keep the earlier
     * address. Despite the names, nearestDistance is the candidate's distance and currentDistance
     * is the best so far. Example: for distances 5, 2 and 2 the second address wins. Returns null
     * only for an empty list, and a missing coordinate throws at !!.
     */
    private fun getNearestAddress(providerId: String, address: Address): ProviderAddress? {
        val tempList = shopRepository.getProviderAddressList(providerId)
        if (tempList.isEmpty())
            return null
        var nearestAddress: ProviderAddress = tempList[0]
        for (i in 1 until tempList.size) {
            val pa = tempList[i]
            val nearestDistance = DistanceGPS.getDistance(
                pa.lat!!.toDouble(),
                pa.lon!!.toDouble(),
                address.lat!!.toDouble(),
                address.lon!!.toDouble()
            )
            val currentDistance = DistanceGPS.getDistance(
                nearestAddress.lat!!.toDouble(),
                nearestAddress.lon!!.toDouble(),
                address.lat!!.toDouble(),
                address.lon!!.toDouble()
            )
            if (nearestDistance < currentDistance) {
                nearestAddress = pa
            }
        }
        return nearestAddress
    }

    private fun getProvidersList(
        latLng: LatLng?,
        city: City
    ) {
        // Filters by the providerId and tariffId fields, so locationSetup assigns both before
        // calling this.
        shopRepository.getProviderList(profileRepository.profile, "1", providerId, null, tariffId, listener = object :
            RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(list: List<Any>, baseMeta: BaseMeta) {
                // The list is accepted only when every item is a ProviderItem; otherwise the !!
                // below throws. An empty response maps to no providers and leaves provider
                // unchanged, but reverse geocoding still runs.
                val aux1 = if (list.all { it is ProviderItem }) list else null
                val providers = providerItemToProviderMapper.responseToCachedList(aux1!! as List<ProviderItem>)
                for (provider in providers) {
                    val aux2 = if (list.all { it is ProviderItem }) list else null
                    // Addresses are read from the first response item. Each one is tagged with the
                    // provider's id before the upsert, so getNearestAddress can later find it by
                    // providerId.
                    val providerAddresses = providerAddressItemToProviderAddress.responseToCachedList((aux2!![0] as ProviderItem).address)
                    for (taxiProviderAddress in providerAddresses) {
                        taxiProviderAddress.providerId = provider.providerId
                        shopRepository.upsertProviderAddress(taxiProviderAddress)
                    }
                    shopRepository.upsertProvider(provider)
                    this@MainProviderPresenter.provider = provider
                    // Only the first provider of the response is used
                    break
                }
                // This reads the presenter's provider field. Delivery is allowed only if the list
                // converted from deliveryType contains "delivery".
                provider?.let {
                    isAllowDelivery = CollectionHelper.convertStringToList(it.deliveryType).contains("delivery")
                }
                // Reverse geocoding uses the given location, or the city's coordinates when there
                // is none, so an address is proposed after every successful provider load.
                if (latLng != null) {
                    requestReverse(latLng)
                }else{
                    requestReverse(LatLng(city.lat, city.lon))
                }
            }

            override fun onError(throwable: Throwable) {}
        })
    }

    private fun getTariffListRequest() {
        tenantRepository.getTariffList(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(list: List<Any>) {
                // Stores the fetch time in epoch milliseconds under save_tariff.
                preferencesHelper.saveText(
                    "save_tariff",
                    Date().time.toString()
                )
                // The cache is cleared before the type check, so a response containing any item
                // that is not a TariffResponse leaves no tariffs cached.
                tenantRepository.deleteTariffList()
                tenantRepository.deleteTariffOptions()
                val aux = if (list.all { it is TariffResponse }) list else null
                aux ?: return
                for (tariffResponse in aux as List<TariffResponse>) {
                    // Tariffs with quantitativeInfo are skipped and never cached.
                    if (tariffResponse.quantitativeInfo != null) continue
                    val tariff = tariffResponseToTariffMapper.responseToCached(tariffResponse)
                    tenantRepository.insertTariff(tariff)
                    // Sets the matching tariff as current and writes its id into the in-memory
                    // order. The order reaches the store on the next updateOrder, for example from
                    // setAddress.
                    if (tariff.tariffId == tariffId) {
                        this@MainProviderPresenter.tariff = tariff
                        order.tariffId = tariffId!!
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    private fun prepareTempOrder() {
        // Creates an order only when no temp order exists. The id returned by the insert is used
        // to read back the stored row, which then gets a fresh uuid, the SHOP type and the current
        // tariffId.
        if (orderRepository.tempOrder == null) {
            val insertImportant =
                orderRepository.insertOrder((Order("temp")))
            order = orderRepository.getOrder(insertImportant)!!
            order.uuid = UUID.randomUUID().toString()
            order.orderType = "SHOP"
            if (tariffId != null)
                order.tariffId = tariffId!!
            // Saves the order and also assigns it to the order field.
            updateOrder(order)
        }
    }

    fun checkProfileUpdates() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun getCart(tariffId: String): List<CartItem> {
        return shopRepository.getCartList(tariffId)
    }

    fun getSummaryCost(tariffId: String): Double {
        return shopRepository.getCartSummaryCost(tariffId)
    }

    /**
     * Lets callers avoid touching the lateinit order before it is assigned.
     */
    val isOrderInitialized: Boolean
        get() = this::order.isInitialized

    /**
     * Needs profile and order to be initialized. An unknown or missing location falls back to
     * detectCity.getFirstCity().
     */
    fun locationSetup(latLng: LatLng?) {
        // An unknown city or a null location both fall through to getFirstCity on the next line.
        var city = if (latLng != null)
            detectCity.getCity(latLng.latitude, latLng.longitude)
        else
            null
        city = city ?: detectCity.getFirstCity()
        // Only a configured city with the same cityId is applied. If none matches, nothing changes
        // and no requests are sent. The field assignments must come before getTariffListRequest
        // and getProvidersList, because both read tariffId and providerId.
        for (tenantCity in tenantRepository.getAppConfiguration()!!.cityList) {
            if (tenantCity.cityId == city.cityId) {
                currentCity = city
                providerId = tenantCity.providerId
                tariffId = tenantCity.tariffId
                // Throws if the matched tenant city has no tariffId.
                order.tariffId = tenantCity.tariffId!!
                orderRepository.updateOrder(order)
                profile.cityId = city.cityId
                profile.balanceCurrency = city.currency
                profileRepository.updateProfile(profile)
                viewState.showConfig(tenantRepository.getAppConfiguration()!!)
                getTariffListRequest()
                // Without a provider id, only the tariff request is sent and no address is
                // proposed.
                if(providerId!= null) {
                    getProvidersList(latLng, city)
                }
                break
            }
        }
    }

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profileRepository.profile)
    }

    fun requestNewsList() {
        // The cache is emptied before the request, so it stays empty if the request fails.
        tenantRepository.deleteNewsList()
        tenantRepository.requestNewsList(profile, "1", null, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(list: List<Any>, baseMeta: BaseMeta) {
                val aux = if (list.all { it is ProviderNewsItem }) list else null
                val newsList = newsItemToNewsMapper.responseToCachedList(aux as List<ProviderNewsItem>)
                for (news in newsList)
                    tenantRepository.upsertNews(news)
                // All returned news is cached, but only the first five are shown.
                viewState.showNewsList(newsList.take(5))
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    fun requestPromoList(){
        tenantRepository.deleteProviderBannerList()
        // Same request filtered by "promo"; the results feed the banner list.
        tenantRepository.requestNewsList(profile, "1", "promo", object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(list: List<Any>, baseMeta: BaseMeta) {
                val aux = if (list.all { it is ProviderNewsItem }) list else null
                val newsList = newsItemToNewsMapper.responseToCachedList(aux as List<ProviderNewsItem>)
                for (news in newsList) {
                    // Cleared so stored promos are not taken for placeholders.
                    news.isFake = false
                    tenantRepository.upsertNews(news)
                }
                viewState.showBannerList(newsList.take(5))
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    fun requestProviderSections() {
        // Requires locationSetup to have set providerId; throws otherwise.
        shopRepository.getProviderSections(
            profile,
            providerId!!,
            listener = object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {}

                override fun onPostExecute() {}

                override fun onSuccess(list: List<Any>, baseMeta: BaseMeta) {
                    val aux = if (list.all { it is SectionsResultItem }) list else null
                    val sections = sectionResponseToSectionMapper.responseToCachedList(aux as List<SectionsResultItem>)
                    // Each section is tagged with the current providerId before it replaces
                    // sectionList.
                    for(s in sections){
                        s.providerId = providerId
                    }
                    sectionList = sections
                    viewState.showSectionList(sections)
                }

                override fun onError(throwable: Throwable) {}

            })
    }

    fun requestReverse(latLng: LatLng) {
        // The location is shown before the request, so the view updates even if geocoding fails.
        viewState.showCurrentLocation(latLng)
        geoRepository.getReverseRequest(
            profile,
            latLng,
            "1",
            object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {}

                override fun onPostExecute() {}

                override fun onSuccess(list: List<Any>) {
                    // The order's stored addresses are removed only when a response arrives.
                    orderRepository.deleteAddressList(order.id)
                    var address = Address()
                    val aux = if (list.all { it is ReverseItem }) list else null
                    // If any item is not a ReverseItem, a blank Address is kept without isGps. An
                    // empty list marks the blank Address as GPS-based. Otherwise the first result
                    // is mapped.
                    if (aux != null)
                        if (list.isNotEmpty()) {
                            address = reverseAddressToAddressMapper.responseToCached((aux as List<ReverseItem>)[0].address)
                        } else {
                            address.isGps = true
                        }

                    // A blank label falls back to the localized GPS-address string.
                    if (address.label.isEmpty()) {
                        address.label = context.getString(R.string.taxi_address_by_gps)
                    }
                    // The coordinates are always the requested point, not the geocoder's, so the
                    // hash and the order use the exact tapped position.
                    address.lat = latLng.latitude.toString()
                    address.lon = latLng.longitude.toString()
                    address.useType = "REVERSE"
                    // The hash is taken over the plain concatenation of city, street, house,
                    // label, lat and lon.
                    address.hash = HashMD5.getHash(
                        address.city + address.street + address.house + address.label + address.lat + address.lon
                    )
                    address.position = 0
                    address.orderId = order.id
                    // currentAddress keeps the geocoded address, while setAddress decides what the
                    // order actually gets.
                    currentAddress = address
                    setAddress(address)
                }

                override fun onError(throwable: Throwable) {}
            })


    }

    /**
     * currentAddress is the last reverse-geocoded point; selectedAddress is the point actually
     * applied to the order.
     */
    var currentAddress: Point? = null
    private var selectedAddress: Point? = null

    /**
     * Each branch removes the order's first stored address, if any, and then inserts the new one
     * at position 0.
     */
    fun setAddress(address: Point) {
        // A provider address means pickup; it is converted to an Address row for the order.
        if (address is ProviderAddress) {
            order.providerAddressId = address.addressId
            order.deliveryType = "pickup"
            val orderAddress: Address = providerAddressToAddressMapper.responseToCached(address)
            orderAddress.orderId = order.id
            orderAddress.position = 0
            val addresses = orderRepository.getAddresses(order.id)
            if (addresses != null && addresses.isNotEmpty()) {
                orderRepository.deleteAddress(orderRepository.getFirstAddress(order.id))
            }
            orderRepository.insertAddress(orderAddress)
            selectedAddress = address
            viewState.showAddress(address)
        } else if (address is Address) {
            val vendorId = providerId
            // Delivery is not allowed here, so the user's point is swapped for the provider's
            // nearest cached address. The !! throws when that provider has no cached addresses.
            if (!isAllowDelivery && vendorId != null) {
                val providerAddress = getNearestAddress(vendorId, address)!!
                order.providerAddressId = providerAddress.addressId
                selectedAddress = providerAddress

                val orderAddress = providerAddressToAddressMapper.responseToCached(providerAddress)
                orderAddress.orderId = order.id
                orderAddress.position = 0

                val addresses = orderRepository.getAddresses(order.id)
                if (addresses != null && addresses.isNotEmpty()) {
                    orderRepository.deleteAddress(orderRepository.getFirstAddress(order.id))
                }
                orderRepository.insertAddress(orderAddress)
                viewState.showAddress(providerAddress)
            } else {
                address.orderId = order.id
                order.providerAddressId = null
                val addresses = orderRepository.getAddresses(order.id)
                if (addresses != null && addresses.isNotEmpty()) {
                    orderRepository.deleteAddress(
                        orderRepository.getFirstAddress(
                            order.id
                        )
                    )
                }
                orderRepository.insertAddress(address)
                selectedAddress = address
                viewState.showAddress(address)
            }
            // This is set after both Address branches. The one that substitutes a provider
            // address yields pickup.
            order.deliveryType = if (selectedAddress is ProviderAddress) "pickup" else "delivery"
        }
        // The order is persisted for every Point type. A Point that is neither subtype is saved
        // unchanged.
        updateOrder(order)
    }

    /**
     * Keeps the in-memory order and the stored row identical.
     */
    fun updateOrder(order: Order) {
        this.order = order
        orderRepository.updateOrder(order)
    }

    fun checkOrderAndAddress(withActiveOrder: Boolean) {
        // An active order is used only when the caller asks for it. Otherwise the temp order is
        // resumed or created.
        if ((orderRepository.activeOrder != null) && withActiveOrder) {
            val active = orderRepository.activeOrder
            if (active != null) {
                var orderType: String
                // TAXI_OFFERED is kept only while the status is "new". For example, a TAXI_OFFERED
                // order with any other status is tracked as "TAXI", and every type other than SHOP
                // also maps to "TAXI".
                orderType = if(active.orderType == "TAXI_OFFERED" && active.status == "new"){
                    "TAXI_OFFERED"
                } else if (active.orderType == "SHOP") {
                    "SHOP"
                }else{
                    "TAXI"
                }

                order = active

                viewState.startTracking(order.orderId, active.orderNumber, orderType, order.status, null)
            }
        } else {
            if (orderRepository.tempOrder != null) {
                // Resumes the stored temp order. Its first address is passed back through
                // setAddress, so the delivery mode is recomputed against the current
                // isAllowDelivery.
                order = orderRepository.tempOrder!!

                if (orderRepository.getAddresses(order.id) != null) {
                    selectedAddress = orderRepository.getFirstAddress(order.id)

                    selectedAddress?.let {
                        setAddress(it)
                    }
                } else {
                    // A null address list is only logged; the order keeps its current address and
                    // delivery mode.
                    Timber.e("addresses by order is null!")
                }
            } else {

                // There is no temp order yet, so a fresh one is created and persisted.
                prepareTempOrder()
            }
        }
    }

}

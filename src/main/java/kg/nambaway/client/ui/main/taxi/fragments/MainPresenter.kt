/*
 * Drives the taxi ordering screen. It keeps one working order and its ordered address list in
 * OrderRepository, loads tariffs and tariff groups through TenantRepository, and pushes every
 * result to the MainView viewState. A draft order is restored or created by checkOrderAndAddress
 * or prepareTempOrder. Most later methods read the lateinit order and profile, so those paths and
 * checkProfileUpdates (run from onFirstViewAttach) must come first. Network calls take a
 * RequestCallbackListener whose success handler writes prices, ids or statuses back into the order
 * or cached tariffs, while car durations are debounced through a main-looper Handler and an RxJava
 * subscription that onDestroy clears.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.CarsItem
import kg.nambaway.client.data.network.response.CostingOrderResult
import kg.nambaway.client.data.network.response.geo.ReverseItem
import kg.nambaway.client.data.network.response.order.CostResult
import kg.nambaway.client.data.network.response.order.CreateOrderResult
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.network.response.tenant.tariff.TariffGroupListResult
import kg.nambaway.client.data.network.response.tenant.tariff.TariffResponse
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.CarItemToCarMapper
import kg.nambaway.client.data.storage.mappers.ReverseAddressToAddressMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffGroupResponseToTariffGroupMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffOptionToOptionMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.HashMD5
import kg.nambaway.client.util.RoundUtils
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The context is used to resolve string resources for addresses and warnings, and is passed on to
 * the order requests.
 */
class MainPresenter(
    val context: Context,
    private val carItemToCarMapper: CarItemToCarMapper,
    private val geoRepository: GeoRepository,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository,
    private val preferencesHelper: PreferencesHelper,
    private val tariffResponseToTariffMapper: TariffResponseToTariffMapper,
    private val tariffOptionToOptionMapper: TariffOptionToOptionMapper,
    private val tenantRepository: TenantRepository,
    private val reverseAddressToAddressMapper: ReverseAddressToAddressMapper,
    private val tariffGroupResponseToTariffGroupMapper: TariffGroupResponseToTariffGroupMapper
) : MvpPresenter<MainView>() {

    /**
     * Assigned by checkProfileUpdates, refreshPaymentList and updateProfile. Reading it before any
     * of them has run throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: Profile
    /**
     * Assigned in checkOrderAndAddress, or in prepareTempOrder when no temp order exists yet.
     * Every order-reading method depends on one of those having run.
     */
    private lateinit var order: Order
    /**
     * Holds the latest distance-matrix subscription. It is disposed before each new car batch and
     * in onDestroy, so an older response cannot overwrite newer durations.
     */
    private var distanceMatrixDisposable: Disposable? = null
    /**
     * The tariffs last sent to showTariffList. It is replaced by refreshTariffList and by the
     * costing success handler, and clearTariffPredvPrice walks it.
     */
    private var tariffList: List<Tariff> = emptyList()
    /**
     * Snapshot of the full cached tariff list taken after getTariffListRequest. costingRequest
     * writes prices only into these objects, so it stays empty and receives nothing until tariffs
     * have loaded.
     */
    private var tariffResList: List<Tariff> = emptyList()
    private var tariffGroupList: List<TariffGroup> = emptyList()
    /**
     * Set only through isCityChanged. While it is null, getLocalTariffList returns an empty list
     * and costingRequest does nothing.
     */
    private var currentCity: City? = null
    private var tariffGroup: TariffGroup? = null
    /**
     * Bound to the main looper, so the delayed car-duration runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The pending duration runnable. It is removed before a replacement is posted, so only the
     * newest car response triggers a request.
     */
    private var taskRequestDistance: Runnable? = null
    private var marker: Pair<Boolean, Pair<Boolean, String>>? = null
    var tariff: Tariff? = null

    var payments = emptyList<PaymentType>()
    /**
     * Index 0 is the pickup and later entries are further stops, so a size above 1 means there is
     * a route. The list starts as a single Address(true, "FAKE").
     */
    private var addressList: List<Address> = listOf(Address(true, "FAKE"))
    /**
     * When non-null, it is re-posted with a 200 ms delay after each non-empty car list.
     */
    private var showProgressTask: Runnable? = null

    /**
     * Chooses one of three starts. With exactly one active order and withActiveOrder set, it
     * tracks that order. Otherwise an existing temp order is restored with its addresses, and if
     * there is none a new draft is created.
     */
    fun checkOrderAndAddress(withActiveOrder: Boolean) {
        // With two or more active orders, this falls through to the temp-order branch even when
        // withActiveOrder is true.
        if (orderRepository.activeOrderList.size == 1 && withActiveOrder) {
            orderRepository.activeOrder?.let { orderDb ->
                order = orderDb
                viewState.startTracking(
                    orderDb.orderId,
                    orderDb.orderNumber,
                    when {
                        // "TAXI_OFFERED" is passed only for an offered order still in status
                        // "new". Any other offered order is tracked as "TAXI", and SHOP orders
                        // stay "SHOP".
                        orderDb.orderType != "TAXI_OFFERED" || orderDb.status != "new" -> {
                            if (orderDb.orderType == "SHOP") "SHOP" else "TAXI"
                        }
                        else -> "TAXI_OFFERED"
                    },
                    orderDb.status, null
                )
            }
        } else if (orderRepository.tempOrder != null) {
            orderRepository.tempOrder!!.let { orderDb ->
                order = orderDb
                // When the repository has no addresses for this order, the current addressList
                // (the placeholder on a fresh presenter) is kept and only an error is logged.
                if (orderRepository.getAddresses(order.id) != null) {
                    addressList = orderRepository.getAddresses(order.id)!!
                } else {
                    Timber.e("addresses by order is null!")
                }
                // The second argument is the cost-request flag, so the view is asked to price the
                // restored route.
                viewState.showAddressList(addressList, true)
            }
        } else {
            prepareTempOrder()
        }
    }

    /**
     * Does nothing when a temp order already exists, and in that case order is not assigned here.
     * Otherwise it inserts Order("temp") and reloads it by the returned key, which also becomes
     * the addresses' orderId.
     */
    fun prepareTempOrder() {
        if (orderRepository.tempOrder == null) {
            viewState.onFirstLaunch()
            val insertOrder = orderRepository.insertOrder(Order("temp"))
            // The !! requires getOrder to find the row just inserted.
            val orderDB = orderRepository.getOrder(insertOrder)!!
            // Each new draft gets a fresh random UUID.
            orderDB.uuid = UUID.randomUUID().toString()

            // The first cached tariff becomes the preselected one. Its isSelected change is not
            // written back through updateTariff here.
            if (tenantRepository.getTariffList().isNotEmpty()) {
                tenantRepository.getTariffList()[0].let { tariffDB ->
                    tariffDB.isSelected = true
                    orderDB.tariffId = tariffDB.tariffId
                    orderDB.tariffName = tariffDB.tariffName
                    tariff = tariffDB
                }
            } else {
                Timber.e("DB: Tariff list is empty!")
            }
            order = orderDB
            updateOrder(order)
            // The hash set here omits city, lat and lon. updateAddresses, called just below,
            // recomputes it with all fields and overwrites it.
            addressList.forEachIndexed { index, address ->
                address.orderId = insertOrder
                address.position = index
                address.hash = HashMD5.getHash(address.street + address.house + address.label)
            }
            // order must already be assigned at this point, because updateAddresses reads
            // order.id.
            updateAddresses(addressList, true)
        }
    }

    /**
     * With a groupId it shows that group's tariffs (a null result counts as empty); with null it
     * shows the full list. isSelected follows the current tariff, or the first entry when none is
     * chosen. After that, the first entry becomes the selected tariff and is written into the
     * order.
     */
    fun refreshTariffList(groupId: String?) {
        val list = mutableListOf<Tariff>()
        var isLongName = false
        val tariffListRes = if (groupId != null) {
            tenantRepository.getTariffListOfGroup(groupId) ?: emptyList()
        } else {
            tenantRepository.getTariffListFull()
        }
        tariffListRes.forEachIndexed { index, tariff ->
            tariff.isSelected = this.tariff?.let {
                tariff == it
            } ?: (index == 0)
            // Any name of 20 or more characters sets the flag for the whole list. For example, one
            // 20-character name among short ones makes showTariffList receive true.
            if (tariff.tariffName.length >= 20) {
                isLongName = true
            }
            list.add(tariff)
        }
        tariffList = list
        viewState.showTariffList(list, isLongName)
        if (tariffList.isNotEmpty()) {
            // Captured before tariff is overwritten. It is true only when nothing had been chosen,
            // so prepareCarsRequest fires on the first load and not on later refreshes.
            val isFirst = tariff == null
            tariff = tariffList[0]
            tariff?.let { selectedTariff ->
                selectedTariff.isSelected = true
                order.tariffId = selectedTariff.tariffId
                order.tariffName = selectedTariff.tariffName
                // forShop takes precedence over allowOfferPrice. A tariff with both flags true
                // gives "SHOP"; one with only allowOfferPrice gives "TAXI_OFFERED".
                order.orderType =
                    if (selectedTariff.forShop) "SHOP" else if (selectedTariff.allowOfferPrice) "TAXI_OFFERED" else "TAXI"
                updateOrder(order)
                viewState.showTariff(selectedTariff, true)
                // Options are allowed unless the tariff is for shops. The second flag reports
                // whether any options are already selected for this tariff.
                viewState.showTariffOptionsAllowed(!selectedTariff.forShop, tenantRepository.getSelectedTariffOptionList(selectedTariff.tariffId).isNotEmpty())
            }
            if (isFirst) {
                viewState.prepareCarsRequest()
            }
        } else {
            Timber.e("TariffList is empty")
        }
    }


    fun cancelCostingOrderRequest() {
        orderRepository.cancelCostingOrderRequest()
    }

    fun cancelOrderPriceRequest() {
        orderRepository.cancelOrderPriceRequest()
    }

    /**
     * Reloads the profile from the repository. For CORP_BALANCE it shows the company payment
     * description when one exists; otherwise it uses the one-argument showProfile.
     */
    fun checkProfileUpdates() {
        profile = getProfile()
        if (profile.paymentType == "CORP_BALANCE") {
            val payment = profileRepository.getPayment(profile.company)
            if (payment != null && payment.description != null) {
                viewState.showProfile(profile, payment.description)
                return
            }
        }
        viewState.showProfile(profile)
    }

    fun clearTariffList() {
        tenantRepository.deleteTariffList()
    }

    /**
     * Clears predvPrice and summaryCostNoDiscount on each shown tariff, saves each one, and
     * redraws the list with the long-name flag recomputed.
     */
    fun clearTariffPredvPrice() {
        var isLongName = false
        tariffList.forEach { tariff ->
            tariff.predvPrice = null
            tariff.summaryCostNoDiscount = null
            if (tariff.tariffName.length >= 20) {
                isLongName = true
            }
            tenantRepository.updateTariff(tariff)
        }
        viewState.showTariffList(tariffList, isLongName)
    }


    /**
     * The route is cleared first with two empty lists. The request is sent only when the current
     * city has cached tariffs. On success, prices go into tariffResList, the tariff list is
     * rebuilt from the repository, and then summary and route are drawn.
     */
    fun costingRequest() {
        viewState.showRouteLine(Pair(mutableListOf(), mutableListOf()))
        val localTariffList = getLocalTariffList()
        if (localTariffList.isNotEmpty()) {
            orderRepository.costingOrderRequest(getProfile(), order, addressList, localTariffList,
                object : RequestCallbackListener {
                    // Errors are ignored, so the view keeps the cleared route and the old prices.
                    override fun onError(throwable: Throwable) {}

                    override fun onPreExecute(disposable: Disposable) {}

                    override fun onPostExecute() {}

                    override fun onSuccess(result: CostingOrderResult) {
                        "Setting predv result: $result"
                        tariffResList.forEach { tariff ->
                            result.tariffList.forEach { costingItem ->
                                if (costingItem.tariffId.toString() == tariff.tariffId) {
                                    // Both prices are stored after RoundUtils.getCostInteger. A
                                    // missing isFix is treated as false.
                                    tariff.predvPrice = RoundUtils.getCostInteger(costingItem.summaryCost)
                                    tariff.summaryCostNoDiscount =
                                        RoundUtils.getCostInteger(costingItem.summaryCostNoDiscount)
                                    tariff.isFix = costingItem.isFix ?: false
                                    // Only the tariff equal to the current selection is re-shown,
                                    // with false as the second argument, unlike the true used on
                                    // selection.
                                    if (tariff == this@MainPresenter.tariff) {
                                        viewState.showTariff(tariff, false)
                                    }
                                    tenantRepository.updateTariff(tariff)
                                }
                            }
                        }
                        val list = mutableListOf<Tariff>()
                        var isLongName = false
                        // The list is re-read from the repository so the prices just saved appear.
                        // isSelected follows the current tariff, or index 0 when none is chosen,
                        // and the selected tariff itself is not changed here.
                        tenantRepository.getTariffListFull().forEachIndexed { index, tariff ->
                            tariff.isSelected = this@MainPresenter.tariff?.let { tariff == it } ?: (index == 0)
                            if (tariff.tariffName.length >= 20) {
                                isLongName = true
                            }
                            list.add(tariff)
                        }
                        tariffList = list
                        viewState.showTariffList(tariffList, isLongName)

                        // When general is null, no summary, address block or route is shown after
                        // costing.
                        result.general?.let { resultGeneral ->
                            viewState.showOrderSummaryData(
                                resultGeneral.summaryTime,
                                resultGeneral.summaryDistance
                            )
                            viewState.updateAddressBlock(addressList)
                            val referencesLatLng = arrayListOf<LatLng>()
                            val referencesString = arrayListOf<RouteLinePoint>()
                            // For point i, entries 0 and 1 become the LatLng latitude and
                            // longitude. RouteLinePoint keeps the raw values together with index
                            // i.
                            resultGeneral.routeLine?.let { routeLine ->
                                for (i in 0..routeLine.lastIndex) {
                                    referencesLatLng.add(
                                        LatLng(
                                            routeLine[i][0].toDouble(),
                                            routeLine[i][1].toDouble()
                                        )
                                    )
                                    referencesString.add(RouteLinePoint(routeLine[i][0], routeLine[i][1], i))
                                }
                            }
                            // With only a pickup, the empty route set at the start of
                            // costingRequest remains.
                            if (addressList.size > 1) {
                                viewState.showRouteLine(Pair(referencesString, referencesLatLng))
                            }
                        }
                    }
                })
        }
    }

    /**
     * A non-null price is sent as the offered price and later marks the order "TAXI_OFFERED".
     * Loading is shown before the call, a warning is shown on error, and success either waits for
     * prepayment or starts tracking.
     */
    fun createOrder(price: String?, requirePayment: Boolean) {

        // requirePayment is passed as isPrepaymentRequired.
        orderRepository.createOrderRequest(
            context = context,
            order = order,
            profile = profile,
            addressList = addressList.toMutableList(),
            promoCode = null,
            isPrepaymentRequired = requirePayment,
            passenger = order.passenger,
            cartList = null,
            cartCost = null,
            deliveryType = null,
            addressId = null,
            unitQuantity = 0,
            withIntercom = null,
            offeredPrice = price,
            listener = object : RequestCallbackListener {
                // ErrorUtils.getErrorDescription supplies a string resource id, which is resolved
                // through context for the warning.
                override fun onError(throwable: Throwable) {
                    viewState.showScreenState(
                        ScreenState.Warning(
                            context
                                .getString(
                                    ErrorUtils.getErrorDescription(
                                        throwable
                                    )
                                )
                        )
                    )
                }

                override fun onSuccess(result: CreateOrderResult) {
                    // The server id is stored and saved before the prepayment branch, so
                    // requestOrderInfo can later poll with it.
                    order.orderId = result.orderId.toString()
                    if (price != null) {
                        order.summaryCost = price
                    }
                    updateOrder(order)
                    // A value of 1 leaves the order in processing; the status, number and type are
                    // filled in later by requestOrderInfo.
                    if (result.waitingForPrepayment == 1) {
                        viewState.initCheckingOrderInfo(processing = true, shouldStartTracking = false)
                    } else {
                        order.status = result.type
                        order.orderNumber = result.orderNumber
                        // The type here depends only on whether a price was offered:
                        // "TAXI_OFFERED" when it was, otherwise "TAXI".
                        order.orderType = if (price != null) "TAXI_OFFERED" else "TAXI"
                        updateOrder(order)
                        // After a successful creation, the car model filters are reset for all
                        // tariffs.
                        resetAllCheckedCarModelList()
                        startTracking()
                    }
                }

                override fun onPreExecute(disposable: Disposable) {
                    viewState.showScreenState(ScreenState.Loading)
                }

                override fun onPostExecute() {}
            })
    }


    /**
     * Does nothing without a selected tariff, and needs profile to be set. Car models checked for
     * the tariff are sent as exclusions. On success the cars are shown, and a duration lookup is
     * scheduled 600 ms later, replacing any pending one.
     */
    fun getCarsRequest(latLng: LatLng) {
        tariff?.let { notNullTariff ->
            tenantRepository.getCarsRequest(
                profile = profile,
                latLng = latLng,
                exceptCarModels = tenantRepository.getCheckedCarModelList(notNullTariff.tariffId),
                tariff = notNullTariff,
                paymentType = profile.paymentType,
                listener = object : RequestCallbackListener {
                    override fun onPreExecute(disposable: Disposable) {}
                    override fun onError(throwable: Throwable) {}
                    override fun onPostExecute() {}
                    override fun onSuccess(list: List<Any>) {
                        // Use the list only when every item is a CarsItem
                        @Suppress("UNCHECKED_CAST")
                        val carsItems = if (list.all { it is CarsItem }) list as List<CarsItem> else null
                        // If any item is not a CarsItem, the whole response is ignored and nothing
                        // is redrawn.
                        carsItems?.let { carsItem ->
                            val cars = carItemToCarMapper.responseToCachedList(carsItem)
                            viewState.showCarList(cars)
                            // Up to 10 free cars are collected, then every car is appended. Only
                            // whether this list is empty decides the branch below, and
                            // requestDistance receives cars.
                            val listCarsLimited = mutableListOf<Car>()
                            for (car in cars) {
                                if (car.isFree) {
                                    listCarsLimited.add(car)
                                    if (listCarsLimited.size == 10) {
                                        break
                                    }
                                }
                            }
                            listCarsLimited.addAll(cars)
                            distanceMatrixDisposable?.dispose()
                            if (listCarsLimited.isNotEmpty()) {
                                // Debounce: for two responses 300 ms apart, the first runnable is
                                // removed before it fires, so only the second one queries
                                // durations.
                                taskRequestDistance?.let { handler.removeCallbacks(it) }
                                taskRequestDistance = requestDistance(cars)
                                taskRequestDistance?.let {
                                    handler.postDelayed(
                                        it,
                                        600L
                                    )
                                }
                                showProgressTask?.let { handler.removeCallbacks(it) }
                                showProgressTask?.let {
                                    handler.postDelayed(
                                        it,
                                        200L
                                    )
                                }
                            } else {
                                taskRequestDistance?.let { handler.removeCallbacks(it) }
                                // When there are no cars, an empty duration list is shown after
                                // 300 ms, replacing any pending lookup.
                                taskRequestDistance = Runnable {
                                    viewState.showCarsDuration(ArrayList())
                                }
                                taskRequestDistance?.let {
                                    handler.postDelayed(
                                        it,
                                        300L
                                    )
                                }
                            }
                        }
                    }

                })
        }
    }

    /**
     * Builds the Runnable now, but addressList[0] is read when it runs, so the pickup current at
     * that moment is used. An empty pickup skips the request.
     */
    private fun requestDistance(carList: List<Car>) = Runnable {
        if (!addressList[0].isAddressEmpty) {
            // The query runs on the io scheduler and results arrive on the main thread. The !! on
            // lat and lon requires a non-empty pickup to carry coordinates.
            distanceMatrixDisposable = geoRepository.getDistanceMatrix(
                profile,
                carList,
                LatLng(addressList[0].lat!!.toDouble(), addressList[0].lon!!.toDouble())
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Items with a null duration are skipped, so the list can hold fewer entries
                    // than carList.
                    val list = ArrayList<Int>()
                    it.result.forEach() { item ->
                        item.duration?.let {
                            list.add(it.toInt())
                        }
                        "Durations item ${item.duration}"
                    }
                    viewState.showCarsDuration(list)
                }, {
                    // Errors are only logged, and the view keeps any durations it showed before.
                    Timber.e("getDistanceMatrix Error ${it.message}")
                })

        }
    }

    /**
     * Produces "brand model" pairs joined by ", ". For example, two checked models give "A X, B
     * Y". It returns an empty string when no tariff is selected or nothing is checked.
     */
    fun getCheckedCarModelNames(): String {
        val builder = StringBuilder()
        tariff?.let {
            val checkedCarModelList: List<CarModel> =
                tenantRepository.getCheckedCarModelList(it.tariffId)
            for ((index, carModelDB) in checkedCarModelList.withIndex()) {
                builder.append(carModelDB.brand).append(" ").append(carModelDB.model)
                if (index < checkedCarModelList.size - 1) {
                    builder.append(", ")
                }
            }
        }
        return builder.toString()
    }

    fun getClientHistoryAddress(profile: Profile) {
        tenantRepository.getClientHistoryAddress(profile)
    }

    /**
     * The city's tariffs, or an empty list while no city has been set through isCityChanged.
     */
    fun getLocalTariffList(): List<Tariff> {
        currentCity?.let {
            return tenantRepository.getCityTariffList(it.cityId)
        }
        return listOf()
    }

    /**
     * Prices the current order with no loading state and no error handling. On success it draws
     * the route (when there is more than one address), the summary and the address block.
     */
    fun getOrderPrice() {
        orderRepository.getOrderPrice(
            context = context,
            order = order,
            profile = profile,
            addressList = addressList.toMutableList(),
            promoCode = null,
            passenger = order.passenger,
            cartList = null,
            cartCost = null,
            deliveryType = null,
            addressId = null,
            withIntercom = null,
            listener = object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {}
                override fun onPostExecute() {}
                override fun onError(throwable: Throwable) {}
                override fun onSuccess(result: CostResult) {
                    if (addressList.size > 1) {
                        val referencesLatLng = mutableListOf<LatLng>()
                        val referencesString = mutableListOf<RouteLinePoint>()
                        // routeLine is indexed directly here, unlike the null-checked route in
                        // costingRequest.
                        for (i in 0..result.routeLine.lastIndex) {
                            referencesLatLng.add(
                                LatLng(
                                    result.routeLine[i][0].toDouble(),
                                    result.routeLine[i][1].toDouble()
                                )
                            )
                            referencesString.add(RouteLinePoint( result.routeLine[i][0], result.routeLine[i][1], i))
                        }
                        viewState.showRouteLine(Pair(referencesString, referencesLatLng))
                    }

                    // Null or non-numeric values fall back to 0.0. For example, "12.5" gives 12.5
                    // and "abc" gives 0.0.
                    viewState.showOrderSummaryData(
                        result.summaryTime?.let { it.toDoubleOrNull() } ?: 0.0,
                        result.summaryDistance?.let { it.toDoubleOrNull() } ?: 0.0
                    )
                    viewState.updateAddressBlock(addressList)
                }
            }
        )
    }

    /**
     * Reads the repository on every call and does not update the profile field.
     */
    fun getProfile(): Profile {
        return profileRepository.profile
    }

    /**
     * Replaces the cached groups, keeping only groups that already have cached tariffs, so tariffs
     * need to be loaded first. The first kept group is flagged and its tariffs shown; with no
     * groups left, the full tariff list is shown.
     */
    fun getTariffGroupListRequest() {
        tenantRepository.getTariffGroupList(
            profile = getProfile(),
            listener = object : RequestCallbackListener {
                override fun onPostExecute() {}
                // Errors are only printed; the screen state is not changed.
                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                }

                override fun onPreExecute(disposable: Disposable) {}
                override fun onSuccess(list: List<Any>) {
                    // Use the list only when every item is a TariffGroupListResult
                    @Suppress("UNCHECKED_CAST")
                    val groupResults =
                        if (list.all { it is TariffGroupListResult }) list as List<TariffGroupListResult> else null
                    groupResults?.let { tariffGroupList ->
                        tenantRepository.deleteTariffGroupList()
                        val cached =
                            tariffGroupResponseToTariffGroupMapper.responseToCachedList(tariffGroupList)
                        val tariffGroupsLocal = mutableListOf<TariffGroup>()
                        val list = mutableListOf<Pair<Boolean, TariffGroup>>()
                        for (tariffGroup in cached) {
                            val tariffList =
                                tenantRepository.getTariffListOfGroup(tariffGroup.groupId)
                            if (tariffList.isNullOrEmpty()) {
                                continue
                            }
                            tariffGroupsLocal.add(tariffGroup)
                        }
                        if (tariffGroupsLocal.isNotEmpty()) {
                            tariffGroupsLocal.forEachIndexed { index, tariffGroup ->
                                tenantRepository.insertTariffGroup(tariffGroup)
                                // The Boolean marks only index 0 as the selected group.
                                list.add(Pair(index == 0, tariffGroup))
                            }
                            this@MainPresenter.tariffGroupList = tariffGroupsLocal
                            tariffGroup = tariffGroupsLocal[0]
                            viewState.showTariffGroupList(list)
                            // list[0].second is the same group as tariffGroupsLocal[0], which was
                            // just stored as tariffGroup.
                            refreshTariffList(list[0].second.groupId)
                        } else {
                            viewState.showTariffGroupList(emptyList())
                            refreshTariffList(null)
                        }
                        viewState.showScreenState(ScreenState.Success())
                    }
                }

            })
    }

    /**
     * Before the call, it shows Loading and four placeholder tariffs. On success, tariffs and
     * options are rebuilt in the cache, tariffResList is refreshed, and the full list is shown. On
     * error, a warning is shown.
     */
    fun getTariffListRequest() {
        tenantRepository.getTariffList(profile, object : RequestCallbackListener {
            override fun onPostExecute() {}

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(
                    ScreenState.Warning(
                        context
                            .getString(
                                ErrorUtils.getErrorDescription(
                                    throwable
                                )
                            )
                    )
                )
            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
                viewState.showTariffList(
                    listOf(
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                    ), false
                )
            }

            override fun onSuccess(list: List<Any>) {
                // Stores the load time as epoch milliseconds in text form under "save_tariff".
                preferencesHelper.saveText(
                    "save_tariff",
                    Date().time.toString()
                )
                // The deletions happen before the type check, so a response containing any item
                // that is not a TariffResponse leaves no cached tariffs or options.
                tenantRepository.deleteTariffList()
                tenantRepository.deleteTariffOptions()
                // Use the list only when every item is a TariffResponse
                @Suppress("UNCHECKED_CAST")
                val tariffResponses =
                    if (list.all { it is TariffResponse }) list as List<TariffResponse> else null
                tariffResponses?.let { tariffListResponse ->
                        for (tariffResponse in tariffListResponse) {
                            // Responses that have quantitativeInfo set are skipped entirely.
                            if (tariffResponse.quantitativeInfo == null) {
                                val tariff =
                                    tariffResponseToTariffMapper.responseToCached(tariffResponse)
                                val tariffOptionList =
                                    ArrayList<TariffOption>()
                                for (tariffAdditionalOptionResponse in tariffResponse.additionalOptions) {
                                    val cached =
                                        tariffOptionToOptionMapper.responseToCached(
                                            tariffAdditionalOptionResponse
                                        )
                                    // Each option is saved on its own and is also attached to the
                                    // tariff's optionList before the tariff is inserted.
                                    tenantRepository.insertTariffOption(cached)
                                    tariffOptionList.add(cached)
                                }
                                tariff.optionList = tariffOptionList
                                tenantRepository.insertTariff(tariff)
                            }
                        }
                    }
                // This snapshot is the set of objects that costingRequest later prices.
                tariffResList = tenantRepository.getTariffListFull()
                refreshTariffList(null)
                viewState.showScreenState(ScreenState.Success())
            }
        })
    }

    /**
     * Get description of selected tariffOptionList
     * by [tariffId]
     * @param tariffId tariff id
     * @return description of selected tariffOptionList
     */
    fun getTariffOptionNames(tariffId: String): String {
        // Names are joined with ", ", and no selected options give an empty string.
        val selectedTariffOptionList = tenantRepository.getSelectedTariffOptionList(tariffId)
        val builder = StringBuilder()
        for ((index, tariffOption) in selectedTariffOptionList.withIndex()) {
            builder.append(tariffOption.name)
            if (index < selectedTariffOptionList.size - 1) {
                builder.append(", ")
            }
        }
        return builder.toString()
    }

    /**
     * The !! throws when no tariff is selected. The result is true when no car models are checked
     * for the tariff.
     */
    fun isCarFilerSizeEmpty(): Boolean {
        val tariff = tariff!!
        return tenantRepository.getCheckedCarModelList(tariff.tariffId)
            .isEmpty()
    }

    /**
     * Check city on changed
     * @param city city
     * @return true if the city differs from the current one
     */
    fun isCityChanged(city: City?): Boolean {
        // Uses City equality, so null against null counts as unchanged. The new city is stored
        // either way, so two calls with the same city return true and then false.
        val changed = city != currentCity
        "CityIsChanged: currentCity: $currentCity, newCity: $city, changed: $changed"
        currentCity = city
        return changed
    }

    /**
     * The profile is loaded before init, so the lateinit profile is set before the view starts
     * calling in.
     */
    override fun onFirstViewAttach() {
        checkProfileUpdates()
        payments = profileRepository.getPaymentList()
        viewState.init()
    }

    override fun onDestroy() {
        distanceMatrixDisposable?.dispose()
        // Passing null removes every pending runnable, including queued duration lookups.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only stores and shows the group; the tariff list is not refreshed here.
     */
    fun onTariffGroupSelected(tariffGroup: TariffGroup) {
        this.tariffGroup = tariffGroup
        viewState.showTariffGroup(tariffGroup)
    }

    /**
     * Uses the same type rule as refreshTariffList, with forShop before allowOfferPrice. Shop
     * tariffs report no selected options without querying the repository.
     */
    fun onTariffSelected(tariff: Tariff) {
       this.tariff = tariff
        order.apply {
            tariffId = tariff.tariffId
            tariffName = tariff.tariffName
            orderType =
                if (tariff.forShop) "SHOP" else if (tariff.allowOfferPrice) "TAXI_OFFERED" else "TAXI"
        }
        updateOrder(order)
        viewState.showTariff(tariff, true)
        if (tariff.forShop) {
            viewState.showTariffOptionsAllowed(allowed = false, hasSelectedOptions = false)
        } else {
            viewState.showTariffOptionsAllowed(
                allowed = true,
                hasSelectedOptions = tenantRepository.getSelectedTariffOptionList(tariff.tariffId).isNotEmpty()
            )
        }
    }

    /**
     * The time string is stored as given and saved.
     */
    fun prepareOrderTime(orderTime: String) {
        order.orderTime = orderTime
        updateOrder(order)
    }

    /**
     * For a CARD payment, the specific card is looked up by the profile's pan. If either lookup
     * returns null, a PaymentType built from "INDEFINED" is shown.
     */
    fun refreshPaymentList() {
        profile = profileRepository.profile
        payments = profileRepository.getPaymentList()
        var payment = profileRepository.getPaymentByType(profile.paymentType)
        if (payment != null && payment.paymentType == "CARD") {
            payment = profileRepository.getPayment(profile.pan)
        }
        viewState.showProfile(profile)
        viewState.showPayment(payment ?: PaymentType("INDEFINED", "INDEFINED"))
    }

    /**
     * Polls the server state of the created order by order.orderId. A rejection stops processing
     * and shows a warning. A waitingPrepayment of 0 completes the order and asks the view to start
     * tracking, and any other value changes nothing.
     */
    fun requestOrderInfo() {
        orderRepository.requestOrderInfo(profile, false, false, order.orderId,
            object : RequestCallbackListener {
                override fun onError(throwable: Throwable) {
                    Timber.e("onError ${throwable.message}")
                }

                override fun onPreExecute(disposable: Disposable) {}

                override fun onPostExecute() {
                }

                override fun onSuccess(result: OrderInfo) {
                    if (result.statusGroup == "rejected") {
                        viewState.initCheckingOrderInfo(processing = false, shouldStartTracking = false)
                        viewState.showOrderCreationWarning()
                    } else {
                        if (result.waitingPrepayment == 0) {
                            order.status = result.statusGroup
                            order.orderId = result.orderId.toString()
                            order.orderNumber = result.orderNumber
                            // The type follows summaryCost, which createOrder sets only when a
                            // price was offered.
                            order.orderType =
                                if (order.summaryCost != null) "TAXI_OFFERED" else "TAXI"
                            updateOrder(order)
                            viewState.initCheckingOrderInfo(
                                processing = false,
                                shouldStartTracking = true
                            )
                        }

                    }
                }
            })
    }

    /**
     * Reverse-geocodes the point. Both the error and the success path replace the pickup only
     * while addressList has at most one entry, so once stops exist, moving the map leaves the
     * pickup unchanged.
     */
    fun requestReverse(latLng: LatLng) {
        geoRepository.getReverseRequest(
            profile, latLng,
            "1", object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {}

                override fun onPostExecute() {}

                // On failure, a pickup labelled with the GPS string is built from the raw
                // coordinates.
                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    if (addressList.size <= 1) {
                        val address = Address()
                        address.label = context.getString(R.string.taxi_address_by_gps)
                        address.street = context.getString(R.string.taxi_address_by_gps)
                        address.lat = latLng.latitude.toString()
                        address.lon = latLng.longitude.toString()
                        address.city = ""
                        address.useType = "REVERSE"
                        // Same field order as the hash in updateAddresses, which recomputes it
                        // anyway.
                        address.hash = HashMD5.getHash(
                            address.city +
                                    address.street +
                                    address.house + address.label + address.lat + address.lon
                        )
                        val addNew = addressList.toMutableList()
                        addNew[0] = address
                        addressList = addNew
                        updateAddresses(addressList, true)
                    }
                }

                override fun onSuccess(list: List<Any>) {
                    "getReverseRequest: $list, size: ${addressList.size}"
                    // The blank Address is kept when the type check fails. An empty result marks
                    // it as GPS.
                    var address = Address()
                    // Use the list only when every item is a ReverseItem
                    @Suppress("UNCHECKED_CAST")
                    val reverseItems = if (list.all { it is ReverseItem }) list as List<ReverseItem> else null
                    reverseItems?.let { reverseList ->
                            if (list.isNotEmpty()) {
                                address = reverseAddressToAddressMapper.responseToCached(reverseList[0].address)
                            } else {
                                address.isGps = true
                            }
                        }
                    // A blank label is filled with the GPS text.
                    if (address.label.isEmpty()) {
                        address.label = context.getString(R.string.taxi_address_by_gps)
                    }
                    // Coordinates always come from the requested point, not from the geocoded
                    // result.
                    address.lat = latLng.latitude.toString()
                    address.lon = latLng.longitude.toString()
                    address.useType = "REVERSE"

                    if (addressList.size <= 1) {
                        // In the GPS case, label, street and city are overwritten and the hash is
                        // recomputed from them.
                        if (address.isGps) {
                            address.label = context.getString(R.string.taxi_address_by_gps)
                            address.street = context.getString(R.string.taxi_address_by_gps)
                            address.city = ""

                            address.hash = HashMD5.getHash(
                                address.city +
                                        address.street +
                                        address.house +
                                        address.label +
                                        address.lat +
                                        address.lon
                            )
                        }
                        // A new list is built instead of mutating the old one, and it is then
                        // persisted and shown.
                        val addNew = addressList.toMutableList()
                        addNew[0] = address
                        addressList = addNew
                        updateAddresses(addressList, true)
                    }
                }

            })
    }

    fun resetAllCheckedCarModelList() {
        tenantRepository.resetAllCheckedCarModelList()
    }

    fun resetCheckedCarModelList() {
        // The !! requires a selected tariff.
        tenantRepository.resetCheckedCarModelList(tariff!!.tariffId)
    }


    /**
     * Shows Success, then starts tracking. The type is "TAXI_OFFERED" when a summaryCost was
     * stored, otherwise "TAXI".
     */
    fun startTracking() {
        viewState.showScreenState(ScreenState.Success())
        viewState.startTracking(
            order.orderId, order.orderNumber, if (order.summaryCost != null) {
                "TAXI_OFFERED"
            } else {
                "TAXI"
            }, order.status, order.summaryCost
        )
    }

    /**
     * Replaces every saved address of the order: it deletes them all, then inserts each with its
     * current index as position and a fresh hash. The passed Address objects are changed in place.
     */
    fun updateAddresses(addressList: List<Address>, isShouldCostRequest: Boolean) {
        this.addressList = addressList
        orderRepository.deleteAddressList(order.id)
        for ((index, address) in addressList.withIndex()) {
            address.orderId = order.id
            address.position = index
            address.hash = HashMD5.getHash(
                address.city +
                        address.street +
                        address.house + address.label + address.lat + address.lon
            )
            orderRepository.insertAddress(address)
        }
        viewState.showAddressList(addressList, isShouldCostRequest)
    }

    fun updateMarker(marker: Pair<Boolean, Pair<Boolean, String>>?) {
        // The marker is stored even when it is null, but only a non-null one is shown.
        this.marker = marker
        marker?.let { viewState.showMarker(it) }
    }

    /**
     * Most order changes pass through here, so the database and the view stay in step.
     */
    fun updateOrder(order: Order) {
        orderRepository.updateOrder(order)
        viewState.showOrder(order)
    }

    /**
     * Only saves; neither the order nor the view is touched.
     */
    fun updatePassenger(passenger: Passenger) {
        orderRepository.updatePassenger(passenger)
    }

    fun updatePaymentType(paymentType: PaymentType) {
        // Changes only the in-memory profile; nothing is saved or shown here.
        profile.paymentType = paymentType.paymentType
    }

    /**
     * Saves the profile first, then shows it with the same CORP_BALANCE description rule as
     * checkProfileUpdates.
     */
    fun updateProfile(profile: Profile) {
        this.profile = profile
        profileRepository.updateProfile(profile)
        if (profile.paymentType == "CORP_BALANCE") {
            val corpPayment = profileRepository.getPayment(profile.company)
            if (corpPayment != null && corpPayment.description != null) {
                viewState.showProfile(profile, corpPayment.description)
                return
            }
        }
        viewState.showProfile(profile)
    }

}

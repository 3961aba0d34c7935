/*
 * Shows the tracked state of one taxi order and lets the user reject it, raise the offered price
 * or view driver offers, keeping a locally cached Order in step with the server. onFirstViewAttach
 * must run first: it loads the profile, the cached order and the city, which every later call
 * relies on. requestOrderInfo feeds server data into handleOrder, which copies it into the cached
 * order, stores the addresses and then drives the view. A price change takes two steps:
 * updateOrderRequest sends the offer and records offeredPrice, and updateOrderRequestResult
 * applies that recorded price once the server reports success.
 */
package kg.nambaway.client.ui.tracking.offers.fake_tracking

import android.content.Context
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.HashMD5
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class FakeTrackingTaxiPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    private val addressItemToAddressMapper: AddressItemToAddressMapper,
    val orderId: String,
    val orderType: String
) : MvpPresenter<FakeTrackingTaxiView>() {

    /**
     * Set only in onFirstViewAttach; any request method called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile : Profile
    /**
     * Null only before the first attach, since onFirstViewAttach falls back to an empty Order;
     * handleOrder edits this same instance in place.
     */
    var order : Order? = null
    var city : City? = null
    /**
     * Holds the price from the latest updateOrderRequest until updateOrderRequestResult reports
     * success and copies it into the order's cost.
     */
    var offeredPrice: String = "0"

    /**
     * Result codes from updateOrderResult: 0 means failed, 1 means applied and 300 means still
     * waiting; any other code is handled like 0.
     */
    companion object {
        const val CODE_ORDER_UPDATE_ERROR = 0
        const val CODE_ORDER_UPDATE_SUCCESS = 1
        const val CODE_ORDER_UPDATE_CONTINUE = 300
    }

    override fun onFirstViewAttach() {
        this.profile = profileRepository.profile
        // If the order is not cached, a blank Order stands in, so later `order!!` calls do not
        // fail after attach.
        this.order = orderRepository.getOrder(orderId) ?: Order()
        // Throws NullPointerException if the tenant has no city for the profile's cityId.
        this.city = tenantRepository.getCity(profile.cityId)!!

        viewState.initVars(profile, order)
    }

    fun rejectOrderRequest(statusId: String, comment: String) {
        orderRepository.rejectOrder(profile, statusId, comment, orderId, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            // Only status 1 marks the order rejected. The view gets Success only when
            // setOrderStatus returns a positive id; otherwise no state is shown.
            override fun onSuccess(status: Int) {
                if (order != null) {
                    if (status == 1) {
                        order!!.status = "rejected"

                        val id = orderRepository.setOrderStatus(order!!.orderId, order!!.status)
                        if (id > 0)
                            viewState.showScreenState(ScreenState.Success(status))
                    } else {
                        viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_rejecting_order)))
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                // Expects every error here to be a ResponseError. QUEUE_IS_NOT_EXISTS counts as a
                // completed rejection: the order's current status is stored unchanged and
                // Success(1) is reported.
                if ((throwable as ResponseError).info == "QUEUE_IS_NOT_EXISTS") {
                    val id = orderRepository.setOrderStatus(order!!.orderId, order!!.status)
                    if (id > 0)
                        viewState.showScreenState(ScreenState.Success(1))
                    else
                        viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                } else {
                    viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                }
            }

            override fun onPostExecute() {
            }
        })
    }

    /**
     * Does nothing when order is null, which only happens before the first attach.
     */
    fun handleOrder(orderInfo: OrderInfo) {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

        if (order != null) {
            order?.orderId = "${orderInfo.orderId}"
            order?.orderNumber = orderInfo.orderNumber
            // The server time minus its offset is taken as seconds and multiplied into
            // milliseconds; for example, orderTime 1000 and timeOffset 100 give 900000 ms. It is
            // formatted in the device's default locale and time zone.
            order?.orderTime = dateFormat.format(Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000)
            order?.createTime = Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000
            order?.status = orderInfo.statusGroup
            order?.statusId = "${orderInfo.statusId}"
            // Throws if the server omits statusName.
            order?.statusLabel = orderInfo.statusName!!
            order?.statusDescription = orderInfo.statusDescription

            if (order?.status == "rejected") {
                order?.statusDescription = orderInfo.statusDescription
            } else if (order?.status == "completed") {
                order?.fixCost = orderInfo.predvPrice
            }

            val tariff = orderInfo.tariff
            tariff?.let { order?.tariffName = it.name }

            val fines = orderInfo.fines
            val payment = orderInfo.payment
            payment?.let { order?.paymentType = it.type }

            var addressResponseList = orderInfo.address
            val addressResponse = addressItemToAddressMapper.responseToCachedList(addressResponseList)

            // Addresses are numbered from 0 in response order, tied to the order's local id, given
            // a hash of street, house and label, and then persisted one by one.
            var counter = 0
            for (item in addressResponse) {
                item.position = counter
                item.orderId = order!!.id
                item.hash = HashMD5.getHash("${item.street}${item.house}${item.label}")
                orderRepository.updateAddress(item)
                counter++
            }

            // The second argument is false only for status id 108, the same id that enables the
            // change button below.
            viewState.showAddressList(addressResponse, order!!.statusId != "108")

            val carData: CarData? = orderInfo.carData

            if (carData != null) {
                // Missing car and driver fields become empty strings, and the photo always comes
                // from carPhoto.
                order?.car = carData.carDescription ?: ""
                order?.driver = carData.driverFio ?: ""

                // the photo type is fixed to the car photo
                when ("car_photo") {
                    "driver_photo" -> order?.photo = carData.driverPhoto ?: ""
                    "car_photo" -> order?.photo = carData.carPhoto ?: ""
                }

                var car: Car? = null
                if (!BusinessConstants.STATUSES_NOT_EXECUTING_BUT_ON_SERVER.contains(orderInfo.statusGroup))
                    car = Car(carData.carLat ?: 0.0, carData.carLon ?: 0.0, carData.degree ?: 0f)
            }

            // The order is persisted before the view is updated, so the view shows what is stored.
            updateOrder(order!!)

            viewState.showChangeButtonState(order!!.statusId == "108")

            // Rejecting is offered only for new, pre_order and car_assigned orders.
            viewState.showRejectButton(order?.status == "new"
                    || order?.status == "pre_order"
                    || order?.status == "car_assigned")

            viewState.showOrder(order!!)
        }
    }

    /**
     * Shows the offer list only when at least one response arrives; errors only print a stack
     * trace.
     */
    fun getDriverResponsesList() {
        orderRepository.getOfferOrderResponses(context, profile, orderId, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onSuccess(result: List<Any>) {
                if (!result.isNullOrEmpty())
                    viewState.showOfferList()
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onPostExecute() {
            }
        })
    }

    /**
     * Replaces the cached reference and saves the order through the repository.
     */
    private fun updateOrder(order: Order) {
        this.order = order
        orderRepository.updateOrder(order)
    }

    fun updateOrderRequest(offeredPrice: String) {
        this.offeredPrice = offeredPrice

        // Sends the order with its stored addresses and throws if getAddresses returns null. The
        // offered price is recorded before sending, so a later success can apply it.
        orderRepository.updateOrder(
            profile,
            order!!,
            orderRepository.getAddresses(order!!.id)!!,
            offeredPrice,
            object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                    viewState.showScreenState(ScreenState.Loading)
                }

                override fun onSuccess(result: String?) {
                    // The result must be non-null; it goes to the view with true to start checking
                    // the update.
                    viewState.initCheckingUpdateOrder(true, result!!)
                }

                override fun onError(throwable: Throwable) {
                    viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                }

                override fun onPostExecute() {

                }
            }
        )
    }

    fun updateOrderRequestResult(requestId: String) {
        orderRepository.updateOrderResult(profile, requestId, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onSuccess(result: Int) {
                when (result) {
                    // Leaves the view in the Loading state set by onPreExecute, with nothing
                    // changed locally.
                    CODE_ORDER_UPDATE_CONTINUE -> {
                                //в ожидании ответа
                    }
                    CODE_ORDER_UPDATE_ERROR -> {
                        viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_updating_order)))
                        viewState.initCheckingUpdateOrder(false, null)
                    }
                    CODE_ORDER_UPDATE_SUCCESS -> {

                        // Applies the price recorded by updateOrderRequest, so that call must come
                        // first in the same presenter.
                        order?.let {
                            it.cost = offeredPrice
                            updateOrder(it)
                        }
                        viewState.initCheckingUpdateOrder(false, null)
                        viewState.showOfferedPrice(offeredPrice)
                        viewState.showScreenState(ScreenState.Success())
                    }
                    else -> {
                        viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_updating_order)))
                        viewState.initCheckingUpdateOrder(false, null)
                    }
                }
            }

            // Only logs the error; the view keeps the Loading state set in onPreExecute.
            override fun onError(throwable: Throwable) {
                Timber.e("onError ${throwable.message}")
            }

            override fun onPostExecute() {
            }
        })
    }

    fun requestOrderInfo() {
        // Both boolean flags are passed as false, and a successful reply goes straight into
        // handleOrder.
        orderRepository.requestOrderInfo(profile, false, false, orderId, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onSuccess(result: OrderInfo) {
                handleOrder(result)
            }

            override fun onError(throwable: Throwable) {
                Timber.e("onError ${throwable.message}")
            }

            override fun onPostExecute() {
            }
        })
    }

    fun getDispatcherPhone(): String {
        // Returns an empty string while no city is loaded.
        return city?.phone ?: ""
    }
}

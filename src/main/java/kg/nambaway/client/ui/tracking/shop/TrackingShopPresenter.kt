/*
 * Tracks a single shop order and feeds it to a Moxy view. onFirstViewAttach loads the profile, the
 * cached order (or a fresh SHOP order) and the city, then hands them to initVars. requestOrderInfo
 * depends on that first step because it reads profile. Its result goes to handleOrder, which
 * copies the response into the cached Order, saves and shows it along with the car position, then
 * builds display strings, item images, rating and cart totals for the view.
 */
package kg.nambaway.client.ui.tracking.shop

import android.annotation.SuppressLint
import android.content.Context
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.data.storage.mappers.shop.CartResponseItemToCartItemMapper
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class TrackingShopPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    val orderId: String,
    private val cartResponseItemToCartItemMapper: CartResponseItemToCartItemMapper,
    private val addressItemToAddressMapper: AddressItemToAddressMapper
) : MvpPresenter<TrackingShopView>() {

    var order: Order? = null
    /**
     * Both are set only in onFirstViewAttach, so calling requestOrderInfo before the first attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile
    lateinit var city: City

    /**
     * Keeps the presenter field, the view and the repository copy in step, so each refresh stores
     * the latest state.
     */
    private fun updateOrder(order: Order) {
        this.order = order
        viewState.showOrder(order)
        orderRepository.updateOrder(order)
    }

    override fun detachView(view: TrackingShopView) {
        super.detachView(view)
        orderRepository.dispose()
    }

    fun handleOrder(orderInfo: OrderInfo) {
        // The local copy lets the null check smart-cast the mutable property. If order is still
        // null, only the display part below runs.
        var order = order
        var viewStateCar: Car? = null
        if (order != null) {
            order.orderId = orderInfo.orderId.toString()
            order.orderNumber = orderInfo.orderNumber
            order.orderType = "SHOP"
            // orderTime and timeOffset are treated as seconds. For example, 1000 − 100 = 900,
            // which becomes 900000 ms. This reads orderInfo.orderTime before the shift further
            // down changes it, so the offset is not subtracted twice.
            order.createTime = Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000
            order.summaryCost = orderInfo.summaryCost
            order.status = orderInfo.statusGroup
            order.statusId = orderInfo.statusId.toString()
            // Throws NullPointerException if the response has no status name.
            order.statusLabel = orderInfo.statusName!!
            order.statusDescription = orderInfo.statusDescription

            // fixCost is updated only for completed orders; every other status keeps whatever
            // fixCost the cached order already had.
            if (order.status == "rejected") {
                order.statusDescription = orderInfo.statusDescription
            } else if (order.status != "rejected") {
                if (order.status == "completed") {
                    order.fixCost = orderInfo.predvPrice
                }
            }

            orderInfo.tariff?.let {
                order.tariffName = it.name
            }

            orderInfo.fines

            orderInfo.payment?.let {
                order.paymentType = it.type
            }

            orderInfo.carData?.let {
                order.car = it.carDescription ?: ""
            }
            orderInfo.carData?.let {
                order.driver = it.driverFio ?: ""
            }
            orderInfo.carData?.let {
                // The photo shown for the order is picked by a fixed field name
                val fieldName = "car_photo"
                when (fieldName) {
                    "driver_photo" -> {
                        order.photo = it.driverPhoto ?: ""
                    }
                    "car_photo" -> {
                        order.photo = it.carPhoto ?: ""
                    }
                }
            }

            // Missing coordinates fall back to 0.0 and the bearing to 0. Without carData, showCar
            // receives null.
            orderInfo.carData?.let {
                viewStateCar = Car(
                    it.carLat ?: 0.0,
                    it.carLon ?: 0.0,
                    it.degree ?: 0.0F
                )
            }

            val mOrderValue = order

            updateOrder(mOrderValue)
            viewState.showCar(viewStateCar)
        }

        // This changes the response object itself. For car_assigned the raw orderTime is kept and
        // no formatted date is produced below.
        if (orderInfo.statusGroup != "car_assigned") {
            orderInfo.orderTime = orderInfo.orderTime - orderInfo.timeOffset
        }
        var orderDate: String? = null

        // A cart timeToOrder takes priority as "date value". Otherwise the shifted seconds are
        // formatted in Russian, such as "05 марта в 14:30". When neither applies, orderDate stays
        // null.
        if (orderInfo.cart?.timeToOrder != null) {
            orderDate = "${orderInfo.cart?.timeToOrder?.date} ${orderInfo.cart?.timeToOrder?.value}"
        } else if (orderInfo.statusGroup != "car_assigned") {
            @SuppressLint("SimpleDateFormat") val sdfa =
                SimpleDateFormat("dd MMMM в HH:mm", Locale.Builder()
                    .setLanguageTag("RU")
                    .build())

            orderDate = sdfa.format(Date(orderInfo.orderTime.toLong() * 1000))
        }
        // A missing client or phone produces the text "+null".
        val orderPhone = String.format("+%s", orderInfo.client?.phone)
        // Kotlin's nullable equals returns false when cart or deliveryType is null.
        val isDelivery = orderInfo.cart?.deliveryType.equals("delivery")
        // Only the last address entry is shown, giving "Street, 5" or just "Street". An empty
        // address list throws IndexOutOfBoundsException.
        val house = orderInfo.address[orderInfo.address.size - 1].house ?: ""
        val orderAddress = orderInfo.address[orderInfo.address.size - 1].street + if (house.isNotEmpty()) ", $house" else ""
        val imageListKGO = mutableListOf<Pair<String, String>>()

        // Throws if the response has no cart. Items named "cutlery" are left out, and each
        // remaining item is paired with its first image, or "" when it has none.
        for (cartItem in orderInfo.cart!!.items) {
            if (cartItem.productName != "cutlery") {
                imageListKGO.add(
                    Pair(
                        cartItem.productName,
                        if (cartItem.images.isNotEmpty()) cartItem.images[0] else ""
                    )
                )
            }
        }

        // The rating prompt appears only for statuses listed in STATUSES_FINISHED.
        if (BusinessConstants.STATUSES_FINISHED.contains(orderInfo.statusGroup)) {
            viewState.showRating(orderInfo.rating, orderInfo.orderId.toString())
        }

        val addressList = addressItemToAddressMapper.responseToCachedList(orderInfo.address)

        viewState.showOrderTracking(
            orderInfo.statusGroup,
            orderDate,
            orderPhone,
            orderInfo.payment?.type ?: "",
            isDelivery,
            orderAddress,
            imageListKGO,
            addressList
        )

        val cartCost = orderInfo.cart!!.cost.toString()
        val cartList = cartResponseItemToCartItemMapper.responseToCachedList(orderInfo.cart!!.items)
        val tariffName = orderInfo.tariff?.name ?: ""
        val deliveryCost = orderInfo.cart!!.deliveryCost.toString()
        // Throws if summaryCost is null, so showCartData is never called in that case.
        val summaryCost = orderInfo.summaryCost!!
        viewState.showCartData(cartCost, cartList, tariffName, deliveryCost, summaryCost)
    }

    override fun onFirstViewAttach() {

        profile = profileRepository.profile

        // An order missing from the repository is replaced by an empty SHOP order, so order is
        // non-null from here on.
        order = orderRepository.getOrder(orderId) ?: Order().apply {
            orderType = "SHOP"
        }

        // Throws if the profile's cityId has no matching city.
        city = tenantRepository.getCity(profile.cityId)!!

        viewState.initVars(profile, city, order!!)
    }

    fun requestOrderInfo() {
        // Only onSuccess and onError do anything. Errors are logged but never shown to the view.
        orderRepository.requestOrderInfo(profile, true, false, orderId, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {

            }

            override fun onSuccess(result: OrderInfo) {
                handleOrder(result)
            }

            override fun onError(throwable: Throwable) {
                Timber.e("onError ${throwable.message}")
                throwable.printStackTrace()
            }

            override fun onPostExecute() {

            }

        })
    }

}

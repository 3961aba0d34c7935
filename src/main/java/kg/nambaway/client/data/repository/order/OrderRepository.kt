/*
 * Declares the order data layer: methods that return or take Order, Address and Passenger models
 * directly, and requests that return nothing and report through a RequestCallbackListener. The
 * direct lookups are declared with non-null return types. Orders are addressed by a Long id in
 * some methods and a String id in others, so callers must use the overload that matches the id
 * they hold. The two cancel methods take no arguments.
 */
package kg.nambaway.client.data.repository.order

import android.content.Context

import java.io.File

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.BaseRepository

interface OrderRepository : BaseRepository {

    val activeOrderList: List<Order>
    val tempOrderList: List<Order>
    val activeOrder: Order
    val tempOrder: Order

    /**
     * Overloaded with a Long-id form below; getPassenger and deletePassenger likewise come in more
     * than one form.
     */
    fun getOrder(orderId: String): Order

    fun getOrder(orderId: Long): Order

    fun upsertOrder(order: Order)

    fun setOrderNumber(orderId: Long, orderNumber: String)

    /**
     * Takes the order id as a String, while setOrderNumber above takes a Long.
     */
    fun setOrderStatus(orderId: String, status: String): Int

    fun updateOrderAsync(order: Order): Int

    fun updateOrder(order: Order)

    fun insertOrder(order: Order): Long

    fun getAddresses(orderId: Long): List<Address>

    fun getFirstAddress(orderId: Long): Address

    fun getLastAddress(orderId: Long): Address

    fun getAddress(addressId: Long): Address

    fun updateAddress(address: Address)

    fun insertAddress(address: Address)

    fun deleteAddress(address: Address)

    fun deleteAddressList(orderId: Long)

    fun deletePassenger(orderId: String)

    fun getPassenger(orderId: String): Passenger

    fun getPassenger(id: Long): Passenger

    fun updatePassenger(passenger: Passenger)

    fun insertPassenger(passenger: Passenger)

    fun deletePassenger(passenger: Passenger)

    /**
     * The order id is passed separately from the Passenger, as a Long.
     */
    fun upsertPassenger(passenger: Passenger, orderId: Long)

    fun cancelCostingOrderRequest()

    fun cancelOrderPriceRequest()

    fun costingOrderRequest(profile: Profile, order: Order, addressList: List<Address>, tariffList: List<Tariff>, listener: RequestCallbackListener)

    /**
     * Only context, order, profile, addressList, isPrepaymentRequired, unitQuantity and listener
     * are non-null; every other argument may be null.
     */
    fun createOrderRequest(context: Context, order: Order, profile: Profile, addressList: List<Address>, promoCode: String?, isPrepaymentRequired: Boolean, passenger: Passenger?, cartList: List<CartItem>?, cartCost: String?, deliveryType: String?, addressId: String?, unitQuantity: Int, withIntercom: Boolean?, offeredPrice: String?, listener: RequestCallbackListener)

    /**
     * Takes the same arguments as createOrderRequest except isPrepaymentRequired, unitQuantity and
     * offeredPrice, so a price query can be built from the same values as order creation.
     */
    fun getOrderPrice(context: Context, order: Order, profile: Profile, addressList: List<Address>, promoCode: String?, passenger: Passenger?, cartList: List<CartItem>?, cartCost: String?, deliveryType: String?, addressId: String?, withIntercom: Boolean?, listener: RequestCallbackListener)

    /**
     * endDate comes before page and pageSize, while startDate comes last; both are Long, so
     * swapping them still compiles.
     */
    fun getOrderList(context: Context, profile: Profile, endDate: Long, page: Int, pageSize: Int, startDate: Long, statusGroup: String, listener: RequestCallbackListener)

    fun sendResponseOfOrderRequest(profile: Profile, grade: String, orderId: String, comment: String, listener: RequestCallbackListener)

    fun rejectOrder(profile: Profile, statusId: String, comment: String?, orderId: String, listener: RequestCallbackListener)

    fun getOfferOrderResponses(context: Context, profile: Profile, orderId: String, listener: RequestCallbackListener)

    fun updateOrderOfferResponse(profile: Profile, status: String, orderId: String, responseUUID: String, listener: RequestCallbackListener)

    fun updateOrderOfferResponseResult(profile: Profile, requestId: String, listener: RequestCallbackListener)

    fun requestOrderInfo(profile: Profile, isPeriodic: Boolean, withRouteLine: Boolean, orderId: String, listener: RequestCallbackListener)

    fun updateOrderResult(profile: Profile, requestId: String, listener: RequestCallbackListener)

    /**
     * Overloads updateOrder(order) above; this form also takes a profile, an address list and a
     * nullable offered price, and reports through the listener.
     */
    fun updateOrder(profile: Profile, order: Order, addressList: List<Address>, offeredPrice: String?, listener: RequestCallbackListener)

    fun sendTipForWorker(profile: Profile, orderId: String, type: String, value: String, listener: RequestCallbackListener)

    fun updateProfileRequest(profile: Profile, oldPhone: String, photo: File?, listener: RequestCallbackListener)
}

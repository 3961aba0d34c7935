/*
 * Runs the shop order screen. onFirstViewAttach loads the temporary order, its addresses, the
 * profile and the tariff from the repositories and passes them to the view. checkTotalSum picks a
 * provider address, rebuilds the route list and asks the order repository for a price, then stores
 * the returned delivery cost. The shared order object is changed in place and saved with
 * updateOrder each time the delivery type or cost changes. onFirstViewAttach must run before any
 * other method, because order, profile and currentAddress are lateinit and reading them earlier
 * throws.
 */
package kg.nambaway.client.ui.shop

import android.content.Context
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.CostResult
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.util.DistanceGPS
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class ShopRootPresenter(
    val context: Context,
    private val shopRepository: ShopRepository,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository,
    private val providerAddressToAddressMapper: ProviderAddressToAddressMapper
) : MvpPresenter<ShopRootView>() {
    lateinit var order: Order
    lateinit var profile: Profile
    var buttonState = "IDLE"
    var deliveryCost = 0.0

    var tariffId = ""
    var deliveryType = "delivery"

    var addressId = ""
    var addressList = mutableListOf<Address>()
    lateinit var currentAddress: Address

    override fun onFirstViewAttach() {
        // Both tempOrder and its address list must be non-null and the list must not be empty,
        // otherwise the `!!` or the index 0 access throws.
        addressList = orderRepository.getAddresses(orderRepository.tempOrder!!.id)!!.toMutableList()
        // The first order address is the customer's point; it is used for the nearest-provider
        // search and as the delivery destination.
        currentAddress = addressList[0]
        order = orderRepository.tempOrder!!
        tariffId = order.tariffId
        // Keeps the "delivery" default when the order has no delivery type.
        deliveryType = order.deliveryType ?: deliveryType
        profile = profileRepository.profile
        deliveryCost = order.deliveryCost
        val tariff = tenantRepository.getTariff(order.tariffId)!!

        viewState.initVars(profile, order, tariff)
    }

    /**
     * Only the first cart item's providerId is read, so the cart must be non-empty and is treated
     * as coming from one provider. If that provider has no addresses, no request is sent and the
     * view state does not change.
     */
    fun checkTotalSum(context: Context, tariffId: String) {
        val cartList = shopRepository.getCartList(tariffId)
        val providerId = cartList[0].providerId!!

        if (shopRepository.getProviderAddressList(providerId).isNotEmpty()) {
            // A provider address already stored on the order is reused; a nearest-point search
            // runs only when none is stored.
            val nearestAddress = if (order.providerAddressId.isNullOrEmpty()) {
                getNearestAddress(providerId, currentAddress)
            } else {
                shopRepository.getProviderAddress(order.providerAddressId!!)
            }

            // The `!!` throws if the stored providerAddressId no longer resolves to an address.
            addressId = nearestAddress!!.addressId
            order.providerAddressId = addressId
            // The list is rebuilt so that index 0 is the provider point and index 1 is the
            // customer address. With "pickup" the list holds only the provider point.
            addressList = mutableListOf()
            addressList.add(providerAddressToAddressMapper.responseToCached(nearestAddress))
            if (deliveryType != "pickup") addressList.add(currentAddress)

            // The bonus is reset to "0" before every price request.
            order.bonus = "0" // reset bonus
            // The cart is read by the tariffId argument, but the summary cost uses order.tariffId.
            // The sum is sent as its Double text, e.g. 1250.0 becomes "1250.0".
            orderRepository.getOrderPrice(context, order, profile, addressList, null, Passenger("", ""), shopRepository.getCartList(tariffId), this.getSummaryCost(order.tariffId).toString(), deliveryType, addressId, false, object: RequestCallbackListener {
                override fun onPreExecute(d: Disposable) {}

                override fun onPostExecute() {}

                override fun onSuccess(components: CostResult) {
                    updateDeliveryCost(components.deliveryCost!!.toDouble())
                    viewState.showState("IDLE")
                }

                // On failure the previous deliveryCost is kept and the view only goes back to
                // IDLE.
                override fun onError(e: Throwable) {
                    viewState.showState("IDLE")
                }
            })
            // LOADING is sent after getOrderPrice returns, and the callbacks set IDLE.
            viewState.showState("LOADING")
        }
    }

    /**
     * Changes both the presenter copy and the order, then saves the order so the repository's copy
     * stays in step.
     */
    fun updateDeliveryType(type: String) {
        deliveryType = type
        order.deliveryType = type
        orderRepository.updateOrder(order)
    }

    fun updateDeliveryCost(cost: Double) {
        deliveryCost = cost
        order.deliveryCost = cost
        orderRepository.updateOrder(order)
    }

    /**
     * Uses a linear scan that replaces the candidate only when a point is strictly closer, so ties
     * keep the earlier point. For example, distances 5, 3, 3 select the second point. Every lat
     * and lon must be non-null numeric strings. Returns null only for an empty list.
     */
    private fun getNearestAddress(providerId: String, currentAddress: Address): ProviderAddress? {
        val addressList = shopRepository.getProviderAddressList(providerId)

        if (addressList.isNotEmpty()) {
            var addressPoint = addressList[0]

            if (addressList.size > 1) {
                for (index in 1 until addressList.size) {
                    val currentPoint = addressList[index]
                    if (DistanceGPS.getDistance(currentPoint.lat!!.toDouble(), currentPoint.lon!!.toDouble(), currentAddress.lat!!.toDouble(), currentAddress.lon!!.toDouble()) < DistanceGPS.getDistance(addressPoint.lat!!.toDouble(), addressPoint.lon!!.toDouble(), currentAddress.lat!!.toDouble(), currentAddress.lon!!.toDouble())) addressPoint = currentPoint
                }
            }
            return addressPoint
        }
        return null
    }

    fun deleteCart(tariffId: String) {
        shopRepository.deleteCartList(tariffId)
    }

    fun getProvider(providerId: String): Provider {
        return shopRepository.getProvider(providerId)!!
    }

    fun getCart(tariffId: String): List<CartItem> {
        return shopRepository.getCartList(tariffId)
    }

    fun getSummaryCost(tariffId: String): Double {
        return shopRepository.getCartSummaryCost(tariffId)
    }

    /**
     * Clears the shop data only when the cart for the current tariffId is empty, and then it uses
     * the no-argument delete calls for every cached list.
     */
    fun clearShopData() {
        if (shopRepository.getCartList(tariffId).isEmpty()) {
            shopRepository.deleteCartList()
            shopRepository.deleteSectionList()
            shopRepository.deleteProductList()
            shopRepository.deleteProductTypeList()
            shopRepository.deleteProductAdditiveList()
            shopRepository.deleteProviderList()
            shopRepository.deleteSpecializationList()
        }
    }
}

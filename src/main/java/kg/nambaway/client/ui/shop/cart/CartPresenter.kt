/*
 * Drives the shop cart screen. On first attach it loads the pending temporary order, its tariff,
 * the user profile, the provider of the first cart item and the order's first address, then pushes
 * them to the view through initVars. Most other methods pass cart, product and additive queries
 * through to the shop repository. checkTotalSum picks a provider address, builds the route and
 * asks the order repository for a price; a successful response flows into updateDeliveryCost,
 * which stores the cost on the order, persists it and shows it. The lateinit fields are set only
 * when a temporary order exists, so every method that reads them needs onFirstViewAttach to have
 * found one.
 */
package kg.nambaway.client.ui.shop.cart

import android.content.Context

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.CostResult
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.util.CollectionHelper
import kg.nambaway.client.util.DistanceGPS

import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

class CartPresenter(val context: Context,
                    private val profileRepository: ProfileRepository,
                    private val shopRepository: ShopRepository,
                    private val orderRepository: OrderRepository,
                    private val tenantRepository: TenantRepository,
                    private val providerAddressToAddress: ProviderAddressToAddressMapper) : MvpPresenter<CartView>() {

    /**
     * Delivery destination: the first address stored for the temporary order; checkTotalSum
     * appends it as the last route point unless the order is pickup.
     */
    private lateinit var currentAddress: Address
    /**
     * Id of the provider address chosen by the latest checkTotalSum call, also written into
     * order.providerAddressId.
     */
    lateinit var addressId: String

    private lateinit var order: Order
    private lateinit var profile: Profile
    private lateinit var tariff: Tariff
    private lateinit var provider: Provider
    /**
     * Mirrors order.deliveryCost; seeded from the temporary order and overwritten by each
     * successful price response.
     */
    var deliveryCost: Double = 0.0
    /**
     * Route sent with the price request: the provider address first, then the customer address for
     * non-pickup orders; rebuilt on each checkTotalSum.
     */
    var addressList: MutableList<Address> = mutableListOf()

    /**
     * Runs once when the first view attaches; with no temporary order nothing is loaded and
     * initVars is not sent. The tariff, at least one cart item and at least one order address must
     * exist, or the non-null assertions and first-element lookups throw.
     */
    override fun onFirstViewAttach() {
        val temp: Order? = orderRepository.tempOrder
        if (temp != null) {
            order = temp
            tariff = tenantRepository.getTariff(orderRepository.tempOrder!!.tariffId)!!
            profile = profileRepository.profile
            // Only the first cart item is consulted for the provider.
            val providerId = shopRepository.getCartList(tariff.tariffId)[0].providerId!!
            provider = shopRepository.getProvider(providerId)!!
            val list: List<Address> = orderRepository.getAddresses(temp.id)!!
            currentAddress = list[0]
            deliveryCost = temp.deliveryCost

            viewState.initVars(profile, tariff, order, provider)
        }
    }

    fun getCartList(tariffId: String) : List<CartItem> {
        return shopRepository.getCartList(tariffId)
    }

    fun getProduct(productId: String, sectionId : String): Product? {
        return shopRepository.getProduct(productId, sectionId)
    }

    private fun getCartItem(productId: String, tariffId: String): CartItem?{
        return shopRepository.getCartItem(productId, tariffId)
    }

    fun getProductType(productId: String, typeId: String): ProductType? {
        return shopRepository.getProductType(productId, typeId)
    }

    /**
     * Keeps the product's additives in this section whose ids appear in the cart item's
     * additiveIds string after CollectionHelper converts it to a list; e.g. additives a1, a2, a3
     * with stored ids converting to a1, a3 return a1 and a3. The cart item must exist for this
     * product and tariff.
     */
    private fun getCheckedAdditive(productId: String, tariffId: String, sectionId : String): List<Additive> {

        val additive : MutableList<Additive> = mutableListOf()

        for(add: Additive in shopRepository.getProductAdditives(productId, sectionId)){
            if(CollectionHelper.convertStringToList(getCartItem(productId, tariffId)!!.additiveIds).contains(add.additiveId)){
                additive.add(add)
            }
        }
        return additive
    }

    /**
     * Adds a cutlery entry through the repository, then asks the view to refresh its list.
     */
    fun createCutlery(tariffId: String, name: String){
        shopRepository.createCutlery(tariffId, name)
        viewState.notifyDataSetChanged()
    }

    /**
     * Maps checked additives to names, keeping only the first occurrence of each additive id; e.g.
     * ids a1, a1, a2 named Sauce, Sauce, Cheese give Sauce, Cheese.
     */
    fun getCheckedAdditiveNames(productId: String, tariffId: String, sectionId: String): List<String>{
        val shortAdd : MutableList<String> = mutableListOf()
        val bindedAdd : MutableList<String> = mutableListOf()
        val additive = getCheckedAdditive(productId, tariffId, sectionId)
        for(add: Additive in additive){
            if(CollectionHelper.convertStringToList(getCartItem(productId, tariffId)!!.additiveIds).contains(add.additiveId) && !bindedAdd.contains(add.additiveId)) {
                shortAdd.add(add.name)
                bindedAdd.add(add.additiveId)
            }
        }
        return shortAdd
    }

    /**
     * Cutlery is looked up as the cart item whose product id is the literal "cutlery" in this
     * tariff.
     */
    fun findCutlery(tariffId: String): CartItem? {
        return shopRepository.getCartItem("cutlery", tariffId)
    }

    fun getCartSummaryCost(tariffId: String): Double {
        return shopRepository.getCartSummaryCost(tariffId)
    }

    /**
     * Uses the tariff loaded in onFirstViewAttach, not a caller-supplied one.
     */
    fun clearCartList() {
        shopRepository.deleteCartList(tariff.tariffId)
    }

    /**
     * Requests the order price for the current cart. The bonus on the order is reset to "0" first.
     * The provider address is the one already stored on the order, or, when none is stored, the
     * one nearest currentAddress; either way its id is written back to the order. Only a
     * successful response changes state; the error and other callbacks do nothing.
     */
    fun checkTotalSum(context: Context, tariffId: String) {

        val cartList: List<CartItem> = shopRepository.getCartList(tariffId)
        val providerId = cartList[0].providerId!!

        order.bonus = "0"

        val addresses: List<ProviderAddress> = shopRepository.getProviderAddressList(providerId)
        // A provider with no addresses is rejected with IndexOutOfBoundsException before any
        // address lookup.
        if (addresses.isEmpty()) {
            throw IndexOutOfBoundsException("Provider should have at least one address")
        } else {
            val providerAddress: ProviderAddress?
            providerAddress = if(order.providerAddressId.isNullOrEmpty()) {
                getNearestAddress(providerId, currentAddress)
            } else {
                shopRepository.getProviderAddress(order.providerAddressId!!)
            }
            addressId = providerAddress!!.addressId
            order.providerAddressId = addressId
            // Starts a fresh route on every call, with the provider address, converted by the
            // mapper, as the first point.
            addressList= mutableListOf()
            addressList.add(providerAddressToAddress.responseToCached(providerAddress))
        }
        // Pickup orders send only the provider address; other delivery types add the customer
        // address as the second point.
        if(order.deliveryType != "pickup") addressList.add(currentAddress)
        // Sends an empty Passenger, the cart fetched again, and the cart total for order.tariffId
        // as a string.
        orderRepository.getOrderPrice(
                context,
                order,
                profile,
                addressList,
                null,
                Passenger("", ""),
                shopRepository.getCartList(tariffId),
                shopRepository.getCartSummaryCost(order.tariffId).toString(),
                order.deliveryType!!,
                addressId,
                false,
                object : RequestCallbackListener {
                    override fun onPreExecute(disposable: Disposable) {}
                    override fun onSuccess(result: CostResult) {
                        updateDeliveryCost(result.deliveryCost!!.toDouble())
                    }
                    override fun onError(e: Throwable) {}
                    override fun onPostExecute() {}
                })
    }

    // Returns the provider's address closest to the given one, or null if the provider has none.
    private fun getNearestAddress(providerId: String, currentAddress: Address): ProviderAddress? {
        val addressList: List<ProviderAddress> = shopRepository.getProviderAddressList(providerId)
        if (!addressList.isEmpty()) {
            var nearest: ProviderAddress = addressList[0]
            if (addressList.size > 1) {
                for (i in 1 until addressList.size) {
                    val nextAddress: ProviderAddress = addressList[i]
                    if (DistanceGPS.getDistance(nextAddress.lat!!.toDouble(), nextAddress.lon!!.toDouble(), currentAddress.lat!!.toDouble(), currentAddress.lon!!.toDouble())
                            < DistanceGPS.getDistance(nearest.lat!!.toDouble(), nearest.lon!!.toDouble(), currentAddress.lat!!.toDouble(), currentAddress.lon!!.toDouble())) {
                        nearest = nextAddress
                    }
                }
            }
            return nearest
        }
        return null
    }

    /**
     * Only stores and persists the type; the price changes only when checkTotalSum runs again.
     */
    fun updateDeliveryType(type: String) {
        order.deliveryType = type
        orderRepository.updateOrder(order)
    }

    /**
     * Keeps the presenter field and the order in step, persists the whole order object, then shows
     * the cost on the view.
     */
    fun updateDeliveryCost(cost: Double) {
        deliveryCost = cost
        order.deliveryCost = cost
        orderRepository.updateOrder(order)
        viewState.showDeliveryCost(cost)
    }

}

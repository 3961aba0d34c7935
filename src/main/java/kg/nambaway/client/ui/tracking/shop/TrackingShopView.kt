package kg.nambaway.client.ui.tracking.shop

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every command except initVars uses the OneExecution strategy. The view state does not keep these calls, so a
 * view attached later does not receive them again.
 */
interface TrackingShopView: MvpView {

    /**
     * Runs once from onFirstViewAttach. A recreated view gets these values again from the view state.
     */
    @AddToEndSingle
    fun initVars(profile: Profile, city: City, order: Order)

    @OneExecution
    fun showOrder(order: Order)

    @OneExecution
    fun showCar(car: Car?)

    @OneExecution
    fun showRating(rating: Int?, orderId: String)

    @OneExecution
    fun showCartData(cartCost: String,
                     cartList: List<CartItem>,
                     tariffName: String,
                     deliveryCost: String,
                     summaryCost: String)

    @OneExecution
    fun showOrderTracking(orderStatus: String,
                          orderTime: String?,
                          phone: String,
                          payment: String,
                          isDelivery: Boolean,
                          address: String,
                          imageList: List<Pair<String, String>>,
                          addressList: List<Address>)

}

/*
 * Defines the calls the checkout presenter can make on its screen. Every method carries
 * AddToEndSingle, so Moxy keeps only the latest call of each method in the view state and replays
 * it when a view attaches. ShopCheckoutView$$State implements these methods to queue and forward
 * each call.
 */
package kg.nambaway.client.ui.shop.checkout

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MyMvpView

import moxy.viewstate.strategy.alias.AddToEndSingle

interface ShopCheckoutView : MyMvpView {

    @AddToEndSingle
    fun showBonusUpdateState(screenState: ScreenState)

    @AddToEndSingle
    fun showWarning(text: String)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    /**
     * Under AddToEndSingle this call is replayed to a view that attaches later, so the view may
     * receive the same tracking request more than once.
     */
    @AddToEndSingle
    fun startTracking(orderId: String, orderNumber: String, orderType: String)

    @AddToEndSingle
    fun showDeliveryType(deliveryType: String)

    @AddToEndSingle
    fun showPassenger(orderForYourself: Boolean, passenger: Passenger?)

    @AddToEndSingle
    fun showPayment(payment: PaymentType)

    /**
     * Although this looks like a one-off notice, the strategy replays it on reattach like any
     * other state.
     */
    @AddToEndSingle
    fun showOrderCreationWarning()


    @AddToEndSingle
    fun showOrder(order: Order)

    @AddToEndSingle
    fun showOrderTime(orderTime: String, isToday: Boolean)

    @AddToEndSingle
    fun initCheckingOrderInfo(processing: Boolean, shouldStartTracking: Boolean)

    @AddToEndSingle
    fun initVars(profile: Profile, order: Order, address: Address, tariff: Tariff)
}

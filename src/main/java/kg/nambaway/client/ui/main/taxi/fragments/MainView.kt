/*
 * Declares the operations a presenter drives on the taxi main screen, from profile, tariffs,
 * addresses and payment to the route line, marker and order tracking. The @AddToEndSingle alias
 * gives every method AddToEndSingleStrategy, and MainView$$State mirrors that in each of its
 * commands.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Set at interface level, so every method shares this strategy without its own annotation.
 */
@AddToEndSingle
interface MainView : MvpView {
    fun init()
    fun onFirstLaunch()
    fun prepareCarsRequest()
    fun showProfile(profile: Profile)
    /**
     * This overload gets its own command class in the view state, so it and the one-argument
     * showProfile keep separate queue entries.
     */
    fun showProfile(profile: Profile, companyDescription: String)
    fun showOrder(order: Order)
    fun showOrderSummaryData(summaryTime: Double, summaryDistance: Double)
    fun showCarList(carList: List<Car>)
    fun showTariffGroupList(tariffGroupList: List<Pair<Boolean, TariffGroup>>)
    fun showTariffGroup(tariffGroup: TariffGroup)
    fun showTariffList(tariffList: List<Tariff>, isLongNames: Boolean)
    fun showTariff(tariff: Tariff, performRequests: Boolean)
    fun showTariffOptionsAllowed(allowed: Boolean, hasSelectedOptions: Boolean)
    fun showAddressList(addressList: List<Address>, isShouldCostRequest: Boolean)
    fun showCarsDuration(durationList: List<Int>)
    fun startTracking(orderId: String, orderNumber: String, orderType: String, orderStatus: String, offeredPrice: String?)
    fun updateAddressBlock(addressList: List<Address>)
    fun showPayment(payment: PaymentType)
    fun showScreenState(screenState: ScreenState)
    /**
     * Accepts null for the whole route and for its second list.
     */
    fun showRouteLine(routeLine: Pair<out MutableList<RouteLinePoint>, out MutableList<LatLng>?>?)
    fun showMarker(marker: Pair<Boolean, Pair<Boolean, String>>)
    fun showOrderCreationWarning()
    fun initCheckingOrderInfo(processing: Boolean, shouldStartTracking: Boolean)
}

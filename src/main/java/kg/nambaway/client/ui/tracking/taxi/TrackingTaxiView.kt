/*
 * Declares the commands that the taxi tracking presenter sends to its screen. Every method is
 * marked for one-time execution. As a result, its call is buffered only until a view receives it,
 * and it is not restored when the view is recreated.
 */
package kg.nambaway.client.ui.tracking.taxi

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestStatusListener
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface TrackingTaxiView : MvpView {

    /**
     * This annotation selects the one-execution strategy that the matching view-state class uses
     * for each of its commands.
     */
    @OneExecution
    fun showScreenState(screenState: ScreenState)

    @OneExecution
    fun showOfferList()

    @OneExecution
    fun showNetworkErrorDialog(listener: RequestStatusListener)

    @OneExecution
    fun showRejectButton(show: Boolean)

    @OneExecution
    fun showAddressList(addressList: List<Address>)

    @OneExecution
    fun showRouteLine(route: List<LatLng>)

    @OneExecution
    fun showCar(car: Car?)

    /**
     * The order is required, while the car data and the price string may be null.
     */
    @OneExecution
    fun showOrder(order: Order, carData: CarData?, predvPrice: String?)

    @OneExecution
    fun showCallDialog(typeList: List<Pair<String, String>>)

    @OneExecution
    fun startCall(pair: Pair<String, String>)

    @OneExecution
    fun initCheckingUpdateOrder(processing: Boolean, requestId: String?)

    @OneExecution
    fun initCheckingOrderInfo(processing: Boolean)

    /**
     * Receives the profile together with an optional order and tariff.
     */
    @OneExecution
    fun initVars(profile: Profile, order: Order?, tariff: Tariff?)
}

/*
 * Declares what the trip-tracking screen must show: screen state, profile and city setup, trip
 * details, route line, address list and the assigned worker. Every method is marked one-execution.
 * The matching state class therefore queues a call until a view attaches and runs it only once.
 */
package kg.nambaway.client.ui.tracking.trip

import com.google.android.gms.maps.model.LatLng

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.ClientInfo
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.Worker
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface TrackingTripView : MvpView {

    @OneExecution
    fun showScreenState(screenState: ScreenState)
    @OneExecution
    fun initVars(profile: Profile, city: City)
    @OneExecution
    fun showTripInfo(trip: Trip, clientInfo: ClientInfo?, tariffName: String, optionList: List<TripOptionsItem>)
    @OneExecution
    fun showRouteLine(routeLine: Pair<List<RouteLinePoint>, List<LatLng>>)
    @OneExecution
    fun showAddressList(
        addressList: List<TripPoint>,
        pointList: List<Address>,
        startPointId: String,
        endPointId: String
    )

    @OneExecution
    fun showWorker(worker: Worker)

}

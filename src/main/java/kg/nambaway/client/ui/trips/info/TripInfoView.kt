/*
 * Declares the calls through which a trip-details presenter drives its screen, from profile setup
 * and loading state to trip, client, worker and route data. Each method is marked for one
 * execution, so under Moxy a call made while no screen is attached is delivered once when one
 * attaches and is not replayed on later attaches.
 */
package kg.nambaway.client.ui.trips.info

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.ClientInfo
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.Worker
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface TripInfoView : MvpView {
    @OneExecution
    fun initVars(profile: Profile)
    @OneExecution
    fun showScreenState(screenState: ScreenState)
    @OneExecution
    fun showTripOptions(options: List<TripOptionsItem>)
    @OneExecution
    fun showTripClient(clientInfo: ClientInfo?)
    /**
     * Both worker and statusId are nullable, so an implementation must accept null for either.
     */
    @OneExecution
    fun showWorker(worker: Worker?, statusId: String?)
    @OneExecution
    fun showTripInfo(trip: Trip)
    @OneExecution
    fun showSegmentList(trip: Trip, segmentList: List<Segment>, addressList: List<TripPoint>, startPointId: String, endPointId: String)
}

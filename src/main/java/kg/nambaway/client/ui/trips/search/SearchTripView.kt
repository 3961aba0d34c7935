/*
 * Declares the screen contract for trip search, which a presenter drives. Every method is marked
 * AddToEndSingle, so only its latest call is kept for replay.
 */
package kg.nambaway.client.ui.trips.search

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SearchTripView : MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    /**
     * Opens or describes one trip, addressed both by ID and by number.
     */
    @AddToEndSingle
    fun showTrip(tripId: String, tripNumber: String, title: String, isReserved: Boolean)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showTripList(tripList: List<Trip>)
}

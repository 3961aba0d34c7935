/*
 * Declares the three screen updates the own-trip list receives; each is marked AddToEndSingle, so
 * for each method only its latest call is kept for replay.
 */
package kg.nambaway.client.ui.trips.own_trips

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface OwnTripListView: MvpView {
    @AddToEndSingle
    fun showTripList(tripCurrentList: List<Trip>, tripFinishedList: List<Trip>)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showProfile(profile: Profile)
}

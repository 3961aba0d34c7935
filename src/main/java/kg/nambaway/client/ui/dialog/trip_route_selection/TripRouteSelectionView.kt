/*
 * Contract the presenter drives: one command that hands the profile to the dialog.
 */
package kg.nambaway.client.ui.dialog.trip_route_selection

import kg.nambaway.client.data.model.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TripRouteSelectionView : MvpView {
    /**
     * Keeps only the latest showProfile call in the view state and replays it on reattach.
     */
    @AddToEndSingle
    fun showProfile(profile: Profile)
}

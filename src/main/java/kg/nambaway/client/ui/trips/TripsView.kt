/*
 * Lists the two calls the trips screen accepts; each is kept as the latest entry and replayed when
 * a view reattaches.
 */
package kg.nambaway.client.ui.trips

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TripsView : MvpView {

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
    @AddToEndSingle
    fun initVars(profile: Profile)
}

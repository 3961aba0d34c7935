/*
 * Gives Moxy a new OwnTripListView$$State to serve as OwnTripListPresenter's view state.
 */
package kg.nambaway.client.ui.trips.own_trips

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OwnTripListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OwnTripListView$$State`()
    }

}

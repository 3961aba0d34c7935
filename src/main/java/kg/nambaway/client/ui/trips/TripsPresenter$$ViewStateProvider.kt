/*
 * Gives Moxy a new TripsView$$State each time the view state for TripsPresenter is requested.
 */
package kg.nambaway.client.ui.trips

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TripsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TripsView$$State`()
    }
}

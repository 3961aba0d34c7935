/*
 * Gives Moxy a new SearchTripView$$State for SearchTripPresenter, through which the presenter's
 * view calls pass.
 */
package kg.nambaway.client.ui.trips.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchTripPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchTripView$$State`()
    }

}

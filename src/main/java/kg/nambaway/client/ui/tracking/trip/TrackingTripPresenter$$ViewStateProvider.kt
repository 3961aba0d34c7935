/*
 * Supplies a new TrackingTripView$$State as the Moxy view state for TrackingTripPresenter.
 */
package kg.nambaway.client.ui.tracking.trip

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TrackingTripPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrackingTripView$$State`()
    }
}

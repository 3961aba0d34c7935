package kg.nambaway.client.ui.dialog.trip_route_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives TripRouteSelectionPresenter a fresh `TripRouteSelectionView$$State` as its viewState.
 */
class `TripRouteSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TripRouteSelectionView$$State`()
}

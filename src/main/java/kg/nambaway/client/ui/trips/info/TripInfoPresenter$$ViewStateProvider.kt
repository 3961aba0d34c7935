/*
 * Supplies Moxy with a new TripInfoViewState each time the presenter's view state is requested.
 */
package kg.nambaway.client.ui.trips.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TripInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

     override fun getViewState(): MvpViewState<out MvpView> = TripInfoViewState()


}

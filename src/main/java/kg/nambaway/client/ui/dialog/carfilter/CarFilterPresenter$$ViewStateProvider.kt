/*
 * Gives Moxy the view state for the car filter presenter, building a new CarFilterView$$State on
 * every request.
 */
package kg.nambaway.client.ui.dialog.carfilter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CarFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CarFilterView$$State`()
    }
}

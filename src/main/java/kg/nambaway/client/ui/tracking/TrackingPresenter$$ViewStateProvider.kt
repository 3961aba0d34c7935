/*
 * Supplies TrackingPresenter with a new TrackingView$$State on each call, which buffers its view
 * commands.
 */
package kg.nambaway.client.ui.tracking

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TrackingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrackingView$$State`()
    }
}

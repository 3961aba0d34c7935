package kg.nambaway.client.ui.tracking.taxi

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by the presenter's name plus "$$ViewStateProvider" and takes a fresh
 * TrackingTaxiView$$State from it as the presenter's viewState.
 */
class `TrackingTaxiPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrackingTaxiView$$State`()
    }
}

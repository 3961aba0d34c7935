package kg.nambaway.client.ui.tracking.offers.fake_tracking

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by the presenter's name plus "$$ViewStateProvider" and takes a fresh
 * FakeTrackingTaxiView$$State from it as the presenter's viewState.
 */
class `FakeTrackingTaxiPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FakeTrackingTaxiView$$State`()
    }
}

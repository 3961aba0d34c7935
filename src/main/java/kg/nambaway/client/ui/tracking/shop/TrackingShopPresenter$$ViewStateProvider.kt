package kg.nambaway.client.ui.tracking.shop

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives TrackingShopPresenter a fresh `TrackingShopView$$State` as its viewState.
 */
class `TrackingShopPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TrackingShopView$$State`()
}

package kg.nambaway.client.ui.other.coupons

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives CouponPresenter a fresh `CouponView$$State` as its viewState.
 */
class `CouponPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CouponView$$State`()
}

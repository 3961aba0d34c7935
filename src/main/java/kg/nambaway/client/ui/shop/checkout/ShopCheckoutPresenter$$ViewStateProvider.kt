package kg.nambaway.client.ui.shop.checkout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by the presenter's name plus "$$ViewStateProvider" and takes a fresh
 * ShopCheckoutView$$State from it as the presenter's viewState.
 */
class `ShopCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShopCheckoutView$$State`()
    }
}

/*
 * Tells Moxy which view state the shop presenter uses; each call returns a new
 * ShopRootView$$State.
 */
package kg.nambaway.client.ui.shop

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShopRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShopRootView$$State`()
    }
}

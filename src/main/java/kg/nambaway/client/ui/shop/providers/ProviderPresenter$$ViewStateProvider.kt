/*
 * Returns a new ProviderView$$State on every getViewState call, giving Moxy the view state object
 * it uses.
 */
package kg.nambaway.client.ui.shop.providers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ProviderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProviderView$$State`()
    }
}

/*
 * Gives Moxy the view state object for AddressShopSelectionPresenter, which the presenter uses to
 * queue and replay view commands.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressShopSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressShopSelectionView$$State`()
    }
}

package kg.nambaway.client.ui.dialog.address_shop_selection.fragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives ShopAddressListPresenter a fresh `ShopAddressListView$$State` as its viewState.
 */
class `ShopAddressListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShopAddressListView$$State`()
}

package kg.nambaway.client.ui.own_addresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives OwnAddressPresenter a fresh `OwnAddressView$$State` as its viewState.
 */
class `OwnAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OwnAddressView$$State`()
}

/*
 * Gives Moxy a new AddressProviderSelectionView state object on each request.
 */
package kg.nambaway.client.ui.dialog.address_provider_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressProviderSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressProviderSelectionView$$State`()
    }
}

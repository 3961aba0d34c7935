/*
 * Hands Moxy a new AddressEditView$$State, the object that records and replays commands for the
 * address edit screen.
 */
package kg.nambaway.client.ui.own_addresses.address_edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressEditPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressEditView$$State`()
    }

}

/*
 * Declares the screen calls the address edit presenter makes; each call keeps only its latest
 * invocation for replay to a reattached view.
 */
package kg.nambaway.client.ui.own_addresses.address_edit

import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MyMvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AddressEditView: MyMvpView {
    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
    @AddToEndSingle
    fun showCity(city: City)
    @AddToEndSingle
    fun onAddressUpdated()
}

/*
 * Commands the presenter sends to the addresses screen: the address list with its profile, the
 * city and the screen state, each kept with AddToEndSingle so a reattached view gets only the
 * latest call of each.
 */
package kg.nambaway.client.ui.own_addresses

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MyMvpView

import moxy.viewstate.strategy.alias.AddToEndSingle

interface OwnAddressView : MyMvpView {

    @AddToEndSingle
    fun showAddressList(addressList: List<Address>, profile: Profile)

    @AddToEndSingle
    fun showCity(city: City)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}

/*
 * Declares the commands the presenter sends to the address list screen. Every command uses
 * AddToEndSingle, so Moxy keeps only the latest call of each command and replays it when a view is
 * reattached.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection.fragment

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ShopAddressListView : MvpView {
    @AddToEndSingle
    fun init(profile: Profile)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
    @AddToEndSingle
    fun showAddressList(addressList: List<Address>)
}

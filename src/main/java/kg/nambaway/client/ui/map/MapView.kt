/*
 * Shows the resolved address in the map screen's address block.
 */
package kg.nambaway.client.ui.map

import kg.nambaway.client.data.model.Address
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MapView : MvpView {

    @AddToEndSingle
    fun updateAddressBlock(address: Address)
}

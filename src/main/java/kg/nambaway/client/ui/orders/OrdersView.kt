/*
 * Declares the calls a presenter makes on the orders screen; each uses AddToEndSingle, so only the
 * latest call of each kind is kept for replay.
 */
package kg.nambaway.client.ui.orders

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface OrdersView : MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile)

    @AddToEndSingle
    fun showOrderList(orderList: List<Order>)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}

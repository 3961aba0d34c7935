/*
 * Implements OrdersView as a Moxy view state that records each call as a command and forwards it
 * to every attached view. Each method wraps its argument in a command and hands it to
 * viewCommands, where the AddToEndSingle strategy drops any earlier command with the same tag. It
 * then calls all attached views and finally reports afterApply. Because the command is stored
 * before the view check, a call made while no view is attached is kept and replayed when a view
 * attaches.
 */
package kg.nambaway.client.ui.orders

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class OrdersViewState : MvpViewState<OrdersView>(), OrdersView {
    override fun initVars(profile: Profile) {
        InitVarsCommand(profile).apply {
            viewCommands.beforeApply(this)

            // With no view attached, the command stays stored but afterApply is skipped.
            if (hasNotView()) {
                return@apply
            }

            views.forEach { it.initVars(profile) }

            viewCommands.afterApply(this)
        }
    }

    override fun showOrderList(orderList: List<Order>) {
        ShowOrderListCommand(orderList).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return@apply
            }

            views.forEach { it.showOrderList(orderList) }

            viewCommands.afterApply(this)
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        ShowScreenStateCommand(screenState).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return@apply
            }

            views.forEach { it.showScreenState(screenState) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag string and strategy class identify this command, so a later initVars replaces the
     * earlier stored one rather than adding a second.
     */
    inner class InitVarsCommand(val profile: Profile) :
        ViewCommand<OrdersView>(
            "initVars",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrdersView) {
            view.initVars(profile)
        }
    }

    inner class ShowOrderListCommand(val orderList: List<Order>) :
        ViewCommand<OrdersView>(
            "showOrderList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrdersView) {
            view.showOrderList(orderList)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<OrdersView>(
            "showScreenState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrdersView) {
            view.showScreenState(screenState)
        }
    }
}

/*
 * Implements CartView as a Moxy view state that records each command before forwarding it to every
 * attached view. Each method builds a command and passes it to viewCommands.beforeApply, where the
 * AddToEndSingle strategy drops any earlier command of that kind and queues the new one, then
 * calls the views directly. With no view attached it returns after queuing, and the stored command
 * is replayed through its apply method when a view attaches later.
 */
package kg.nambaway.client.ui.shop.cart

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.tariff.Tariff

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class CartViewState : MvpViewState<CartView>(), CartView {


    override fun notifyDataSetChanged() {
        val command =
                NotifyDataSetChangedCommand()
        // Queued even when no view is attached, which is how a later view still receives it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyDataSetChanged()
        }
        // Reached only when at least one view was present.
        viewCommands.afterApply(command)
    }

    override fun showDeliveryCost(cost: Double) {
        val command =
                ShowDeliveryCostCommand(cost)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeliveryCost(cost)
        }
        viewCommands.afterApply(command)
    }

    override fun initVars(profile: Profile, tariff: Tariff, order: Order, provider: Provider) {
        val command =
                InitVarsCommand(profile, tariff, order, provider)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile, tariff, order, provider)
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyDataSetChangedCommand : ViewCommand<CartView>("notifyDataSetChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CartView) {
            view.notifyDataSetChanged()
        }
    }

    /**
     * Holds the cost so a view attached later gets the most recent value.
     */
    inner class ShowDeliveryCostCommand(val price: Double) : ViewCommand<CartView>("showDeliveryCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CartView) {
            view.showDeliveryCost(price)
        }
    }

    /**
     * Holds the four objects passed in, so a replay hands the view the same instances.
     */
    inner class InitVarsCommand(val profile: Profile, val tariff: Tariff, val order: Order, val provider: Provider) : ViewCommand<CartView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CartView) {
            view.initVars(profile, tariff, order, provider)
        }
    }
}

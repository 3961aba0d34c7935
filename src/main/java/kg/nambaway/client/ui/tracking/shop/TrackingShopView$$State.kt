/*
 * Buffers TrackingShopView calls for the shop tracking presenter under two rules. initVars uses
 * AddToEndSingleStrategy: only its newest command stays queued, and it is replayed on every
 * attach. The other five methods use OneExecutionStateStrategy: a command runs once and is then
 * removed, either at once on the attached views or, if none is attached, on the first view that
 * attaches. Each method takes the same path of beforeApply, a view check, forwarding to the views,
 * and afterApply.
 */
package kg.nambaway.client.ui.tracking.shop

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Queues each call of TrackingShopView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `TrackingShopView$$State` : MvpViewState<TrackingShopView>(), TrackingShopView {
    /**
     * As AddToEndSingle, profile, city and order are replayed to each newly attached view, and
     * only the newest call is kept.
     */
    override fun initVars(profile: Profile, city: City, order: Order) {
        val command = InitVarsCommand(profile, city, order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile, city, order)
        }
        viewCommands.afterApply(command)
    }

    override fun showOrder(order: Order) {
        val command = ShowOrderCommand(order)
        // OneExecutionStateStrategy adds the command here. Two showOrder calls made with no view
        // both wait and run in call order on attach.
        viewCommands.beforeApply(command)
        // Returning before afterApply keeps the command queued, so the first view to attach still
        // gets it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrder(order)
        }
        // afterApply removes the command, so a view attaching later does not get this order again.
        viewCommands.afterApply(command)
    }

    /**
     * A null car is forwarded and stored as it is.
     */
    override fun showCar(car: Car?) {
        val command = ShowCarCommand(car)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCar(car)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null rating is passed on as it is, held with orderId in one command.
     */
    override fun showRating(rating: Int?, orderId: String) {
        val command = ShowRatingCommand(rating, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRating(rating, orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All five cart values travel in one command, so a late view gets them from one call, never
     * mixed across calls.
     */
    override fun showCartData(cartCost: String, cartList: List<CartItem>, tariffName: String, deliveryCost: String, summaryCost: String) {
        val command = ShowCartDataCommand(cartCost, cartList, tariffName, deliveryCost, summaryCost)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCartData(cartCost, cartList, tariffName, deliveryCost, summaryCost)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The eight tracking values are bundled the same way, so the status, time, phone, payment,
     * address and both lists on the screen come from one call.
     */
    override fun showOrderTracking(orderStatus: String, orderTime: String?, phone: String, payment: String, isDelivery: Boolean, address: String, imageList: List<Pair<String, String>>, addressList: List<Address>) {
        val command = ShowOrderTrackingCommand(orderStatus, orderTime, phone, payment, isDelivery, address, imageList, addressList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderTracking(orderStatus, orderTime, phone, payment, isDelivery, address, imageList, addressList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches the tag "initVars" when it replaces an older initVars
     * command.
     */
    inner class InitVarsCommand(val profile: Profile, val city: City, val order: Order) :
        ViewCommand<TrackingShopView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrackingShopView) {
            view.initVars(profile, city, order)
        }
    }

    /**
     * After its one run the command leaves the queue, so a view recreated after delivery shows the
     * order again only on the next call.
     */
    inner class ShowOrderCommand(val order: Order) :
        ViewCommand<TrackingShopView>("showOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingShopView) {
            view.showOrder(order)
        }
    }

    /**
     * A car that was already delivered is not replayed to a recreated view.
     */
    inner class ShowCarCommand(val car: Car?) :
        ViewCommand<TrackingShopView>("showCar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingShopView) {
            view.showCar(car)
        }
    }

    inner class ShowRatingCommand(val rating: Int?, val orderId: String) :
        ViewCommand<TrackingShopView>("showRating", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingShopView) {
            view.showRating(rating, orderId)
        }
    }

    inner class ShowCartDataCommand(val cartCost: String, val cartList: List<CartItem>, val tariffName: String, val deliveryCost: String, val summaryCost: String) :
        ViewCommand<TrackingShopView>("showCartData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingShopView) {
            view.showCartData(cartCost, cartList, tariffName, deliveryCost, summaryCost)
        }
    }

    inner class ShowOrderTrackingCommand(val orderStatus: String, val orderTime: String?, val phone: String, val payment: String, val isDelivery: Boolean, val address: String, val imageList: List<Pair<String, String>>, val addressList: List<Address>) :
        ViewCommand<TrackingShopView>("showOrderTracking", OneExecutionStateStrategy::class.java) {
        /**
         * apply runs the stored call when a view attaches while this command is still queued.
         */
        override fun apply(view: TrackingShopView) {
            view.showOrderTracking(orderStatus, orderTime, phone, payment, isDelivery, address, imageList, addressList)
        }
    }
}

/*
 * Sits between the presenter and every attached DetailOrderView: each method wraps its arguments
 * in a command and hands it to viewCommands. If at least one view is attached, it calls the same
 * method on every view and then lets the command's strategy run afterApply. The queue in
 * viewCommands is the state shared across calls, and when a view attaches later Moxy replays the
 * queued commands through each command's apply. Every command except ShowTipsCommand uses
 * AddToEndSingleStrategy and stays queued, while ShowTipsCommand uses OneExecutionStateStrategy
 * and leaves the queue once delivered.
 */
package kg.nambaway.client.ui.tracking.detail_order

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import androidx.core.util.Pair

class `DetailOrderView$$State`: MvpViewState<DetailOrderView>(), DetailOrderView {
    override fun initVars(profile: Profile) {
        val finishCommandTracking: InitVarsCommand = InitVarsCommand(profile)
        // beforeApply must come first: for AddToEndSingleStrategy it removes any queued
        // InitVarsCommand and appends this one, so the queue is current even when no view is
        // present.
        viewCommands.beforeApply(finishCommandTracking)
        // With no view attached the method stops here; afterApply is skipped, and the command
        // stays queued and reaches the view through apply when one attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the same arguments, so two views on one presenter show the same
        // profile.
        for (view in views) {
            view!!.initVars(profile)
        }
        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so this command is
        // replayed on each later attach until a newer initVars replaces it.
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun showScreenState(screenState: ScreenState) {
        val finishCommandTracking: ShowScreenStateCommand = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showScreenState(screenState)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun showAddressList(addressList: List<Address>, order: Order) {
        val finishCommandTracking: ShowAddressListCommand = ShowAddressListCommand(addressList, order)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showAddressList(addressList, order)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun showRejectButton(show: Boolean) {
        val finishCommandTracking: ShowRejectButtonCommand = ShowRejectButtonCommand(show)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showRejectButton(show)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun showOrder(order: Order, carData: CarData?) {
        val finishCommandTracking: ShowOrderCommand = ShowOrderCommand(order, carData)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showOrder(order, carData)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    /**
     * Example: showRating(4) while detached, then showRating(null): the second beforeApply drops
     * the first command, so an attaching view receives only showRating(null).
     */
    override fun showRating(rating: Int?) {
        val finishCommandTracking: ShowRatingCommand = ShowRatingCommand(rating)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showRating(rating)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    /**
     * A delivered onTipsSent(true) stays queued and is sent again to any view that attaches later,
     * until the next onTipsSent call replaces it.
     */
    override fun onTipsSent(success: Boolean) {
        val finishCommandTracking: OnTipsSentCommand = OnTipsSentCommand(success)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.onTipsSent(success)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    /**
     * Unlike the other methods, beforeApply appends this command and afterApply removes it, so
     * tips reach the attached views once; if it is called while detached, they are shown on the
     * next attach only.
     */
    override fun showTips(tipList: List<Pair<WorkerTipsType, Float>>, summaryCost: String) {
        val finishCommandTracking: ShowTipsCommand = ShowTipsCommand(tipList, summaryCost)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showTips(tipList, summaryCost)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun startTracking(orderId: String, orderNumber: String, orderType: String) {
        val finishCommandTracking: StartTrackingCommand = StartTrackingCommand(orderId, orderNumber, orderType)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.startTracking(orderId, orderNumber, orderType)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun showReportButton(reportUrl: String) {
        val finishCommandTracking: ShowReportButtonCommand = ShowReportButtonCommand(reportUrl)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showReportButton(reportUrl)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    /**
     * A queued ShowTipsCommand is not replaced by a newer one: two calls made while detached both
     * stay queued and both replay.
     */
    inner class ShowTipsCommand (
        @JvmField val tipList: List<Pair<WorkerTipsType, Float>>,
        @JvmField val summaryCost: String
    ) :
        ViewCommand<DetailOrderView>("showTips", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showTips(tipList, summaryCost)
        }
    }

    /**
     * Example: showScreenState(a) then showScreenState(b) leaves only the command for b queued, so
     * a re-attached view is restored to b without first showing a.
     */
    inner class ShowScreenStateCommand (
        @JvmField val screenState: ScreenState
    ) :
        ViewCommand<DetailOrderView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showScreenState(screenState)
        }
    }

    inner class StartTrackingCommand (
        @JvmField val orderId: String,
        @JvmField val orderNumber: String,
        @JvmField val orderType: String
    ) :
        ViewCommand<DetailOrderView>("startTracking", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.startTracking(orderId, orderNumber, orderType)
        }
    }

    inner class ShowReportButtonCommand (
        @JvmField val reportUrl: String
    ) :
        ViewCommand<DetailOrderView>("showReportButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showReportButton(reportUrl)
        }
    }

    inner class OnTipsSentCommand (
        @JvmField val success: Boolean
    ) :
        ViewCommand<DetailOrderView>("onTipsSent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.onTipsSent(success)
        }
    }

    inner class ShowRatingCommand (
        @JvmField val rating: Int?
    ) :
        ViewCommand<DetailOrderView>("showRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showRating(rating)
        }
    }

    inner class ShowOrderCommand (
        @JvmField val order: Order,
        @JvmField val carData: CarData?
    ) :
        ViewCommand<DetailOrderView>("showOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showOrder(order, carData)
        }
    }

    inner class ShowRejectButtonCommand (
        @JvmField val show: Boolean
    ) :
        ViewCommand<DetailOrderView>("showRejectButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showRejectButton(show)
        }
    }

    inner class ShowAddressListCommand (
        @JvmField val addressList: List<Address>,
        @JvmField val order: Order
    ) :
        ViewCommand<DetailOrderView>("showAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showAddressList(addressList, order)
        }
    }

    /**
     * Calling a method again moves its command to the end of the queue: initVars, showOrder, then
     * initVars again leaves showOrder followed by initVars, so replay runs showOrder first.
     */
    inner class InitVarsCommand (
        @JvmField val profile: Profile
    ) :
        ViewCommand<DetailOrderView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.initVars(profile)
        }
    }

}

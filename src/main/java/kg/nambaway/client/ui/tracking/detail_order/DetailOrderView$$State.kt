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

/**
 * Holds calls as commands and replays them to views that attach later; all but ShowTipsCommand use
 * AddToEndSingle.
 */
class `DetailOrderView$$State`: MvpViewState<DetailOrderView>(), DetailOrderView {
    override fun initVars(profile: Profile) {
        val finishCommandTracking: InitVarsCommand = InitVarsCommand(profile)
        // The command is queued first; after the view check, calls made while no view is attached
        // would be lost.
        viewCommands.beforeApply(finishCommandTracking)
        // With no view, the queued command waits and is applied in queue order when a view
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.initVars(profile)
        }
        // For AddToEndSingle commands this leaves the command queued for replay; only
        // ShowTipsCommand is removed here.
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
     * Nothing from this call is replayed once it has reached a view.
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

    inner class ShowTipsCommand (
        @JvmField val arg0: List<Pair<WorkerTipsType, Float>>,
        @JvmField val arg1: String
    ) :
        ViewCommand<DetailOrderView>("showTips", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showTips(arg0, arg1)
        }
    }

    inner class ShowScreenStateCommand (
        @JvmField val arg0: ScreenState
    ) :
        ViewCommand<DetailOrderView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showScreenState(arg0)
        }
    }

    /**
     * Replayed on reattach too, so a recreated view receives startTracking again with the same
     * arguments.
     */
    inner class StartTrackingCommand (
        @JvmField val arg0: String,
        @JvmField val arg1: String,
        @JvmField val arg2: String
    ) :
        ViewCommand<DetailOrderView>("startTracking", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.startTracking(arg0, arg1, arg2)
        }
    }

    inner class ShowReportButtonCommand (
        @JvmField val arg0: String
    ) :
        ViewCommand<DetailOrderView>("showReportButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showReportButton(arg0)
        }
    }

    /**
     * The latest onTipsSent result is replayed on reattach even though showTips itself is not.
     */
    inner class OnTipsSentCommand (
        @JvmField val arg0: Boolean
    ) :
        ViewCommand<DetailOrderView>("onTipsSent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.onTipsSent(arg0)
        }
    }

    /**
     * Example: showRating(3) then showRating(5) while detached leave one command, so an attaching
     * view sees only 5; a null rating is queued the same way.
     */
    inner class ShowRatingCommand (
        @JvmField val arg0: Int?
    ) :
        ViewCommand<DetailOrderView>("showRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showRating(arg0)
        }
    }

    /**
     * Example: showOrder(a), showScreenState(s), showOrder(b) made while detached queue as s then
     * b, since the later showOrder replaces the first and moves to the end.
     */
    inner class ShowOrderCommand (
        @JvmField val arg0: Order,
        @JvmField val arg1: CarData?
    ) :
        ViewCommand<DetailOrderView>("showOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showOrder(arg0, arg1)
        }
    }

    inner class ShowRejectButtonCommand (
        @JvmField val arg0: Boolean
    ) :
        ViewCommand<DetailOrderView>("showRejectButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showRejectButton(arg0)
        }
    }

    inner class ShowAddressListCommand (
        @JvmField val arg0: List<Address>,
        @JvmField val arg1: Order
    ) :
        ViewCommand<DetailOrderView>("showAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.showAddressList(arg0, arg1)
        }
    }

    /**
     * Kept and replayed on every attach, so initVars reaches each recreated view with the same
     * profile.
     */
    inner class InitVarsCommand (
        @JvmField val arg0: Profile
    ) :
        ViewCommand<DetailOrderView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailOrderView?) {
            view!!.initVars(arg0)
        }
    }

}

/*
 * Records each call made on the offer-list screen's view interface and relays it to whichever
 * screens are attached, so callers can use it whether a screen is present or not. Each override
 * wraps its arguments in a command and hands the command to the queue, whose strategy decides if
 * it is kept. It then forwards the call to every attached view. AddToEndSingleStrategy commands
 * are replayed to a view that attaches later, while SkipStrategy commands are never stored.
 */
package kg.nambaway.client.ui.tracking.offers

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerOffer
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OfferListView$$State` : MvpViewState<OfferListView>(), OfferListView {
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        // The command is queued before the attached-view check, so a call made while detached is
        // not lost. Under AddToEndSingleStrategy this drops an earlier queued command of the same
        // class. For example, if showOfferList gets a three-offer list and then an empty list
        // while detached, only the empty-list command is replayed.
        viewCommands.beforeApply(command)
        // With no views attached, the method stops here, and only the queued copy, if the strategy
        // kept one, reaches a screen later.
        if (hasNotView()) return
        views.forEach { view ->
            view.showScreenState(screenState)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<OfferListView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferListView) {
            view.showScreenState(screenState)
        }
    }

    override fun showOfferList(list: List<WorkerOffer>) {
        val command = ShowOfferListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showOfferList(list)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOfferListCommand(val list: List<WorkerOffer>) :
        ViewCommand<OfferListView>("showOfferList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferListView) {
            view.showOfferList(list)
        }
    }

    override fun onStartResultChecking(processing: Boolean, requestId: String) {
        val command = OnStartResultCheckingCommand(processing, requestId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.onStartResultChecking(processing, requestId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy this command never enters the queue, so a view attaching after the call
     * never receives this processing flag or requestId.
     */
    inner class OnStartResultCheckingCommand(val processing: Boolean, val requestId: String) :
        ViewCommand<OfferListView>("onStartResultChecking", SkipStrategy::class.java) {
        override fun apply(view: OfferListView) {
            view.onStartResultChecking(processing, requestId)
        }
    }


    override fun enableResponseChecking(enable: Boolean) {
        val command = EnableResponseCheckingCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.enableResponseChecking(enable)
        }
        viewCommands.afterApply(command)
    }

    inner class EnableResponseCheckingCommand(val enable: Boolean) :
        ViewCommand<OfferListView>("enableResponseChecking", SkipStrategy::class.java) {
        override fun apply(view: OfferListView) {
            view.enableResponseChecking(enable)
        }
    }

    override fun startTracking(orderId: String) {
        val command = StartTrackingCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.startTracking(orderId)
        }
        viewCommands.afterApply(command)
    }

    inner class StartTrackingCommand(val orderId: String) :
        ViewCommand<OfferListView>("startTracking", SkipStrategy::class.java) {
        override fun apply(view: OfferListView) {
            view.startTracking(orderId)
        }
    }

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.initVars(profile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue, so a view that attaches later receives the newest profile passed here.
     */
    inner class InitVarsCommand(val profile: Profile) :
        ViewCommand<OfferListView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OfferListView) {
            view.initVars(profile)
        }
    }
}

/*
 * Implements TrackingView as a Moxy view state that records each call as a command and forwards it
 * to every attached view. Both methods follow the same order: build the command, let viewCommands
 * queue it under its strategy, and return early if no view is attached. Otherwise they call each
 * view and then afterApply. Both commands use OneExecutionStateStrategy, so a command made while
 * detached waits and runs once on the next attach, and one already delivered is dropped by
 * afterApply.
 */
package kg.nambaway.client.ui.tracking

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TrackingView$$State`: MvpViewState<TrackingView>(), TrackingView {
    override fun initVars(profile: Profile, order: Order?, tariff: Tariff?) {
        val finishCommandTracking: InitVarsCommand = InitVarsCommand(profile, order, tariff)
        viewCommands.beforeApply(finishCommandTracking)
        // Returning here skips afterApply, which keeps the command queued for that next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.initVars(profile, order, tariff)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    override fun showScreenState(screenState: ScreenState, withShowBottomControls: Boolean) {
        val finishCommandTracking: ShowScreenStateCommand = ShowScreenStateCommand(screenState, withShowBottomControls)
        viewCommands.beforeApply(finishCommandTracking)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showScreenState(screenState, withShowBottomControls)
        }
        viewCommands.afterApply(finishCommandTracking)
    }

    inner class ShowScreenStateCommand (
        @JvmField val screenState: ScreenState,
        @JvmField val withShowBottomControls: Boolean
    ) :
        ViewCommand<TrackingView?>("showScreenState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingView?) {
            view!!.showScreenState(screenState, withShowBottomControls)
        }
    }

    inner class InitVarsCommand(
        @JvmField val profile: Profile,
        @JvmField val order: Order?,
        @JvmField val tariff: Tariff?
    ) : ViewCommand<TrackingView?>("initVars", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingView?) {
            view!!.initVars(profile, order, tariff)
        }
    }

}

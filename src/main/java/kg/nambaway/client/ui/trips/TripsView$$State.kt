/*
 * Queues TripsView calls as commands and forwards them to attached views. Under the
 * add-to-end-single strategy, each method keeps only its latest command. That command stays in the
 * queue after running, so a view that reattaches, for example after rotation, receives the last
 * screen state and profile again.
 */
package kg.nambaway.client.ui.trips

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `TripsView$$State` : MvpViewState<TripsView>(), TripsView {

    inner class ShowScreenStateCommand(val screenState: ScreenState) : ViewCommand<TripsView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TripsView) {
            view.showScreenState(screenState)
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        // beforeApply replaces any earlier screen-state command, so only the newest one is
        // replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showScreenState(screenState)
        }

        viewCommands.afterApply(command)
    }

    inner class InitVarsCommand(val profile: Profile) : ViewCommand<TripsView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TripsView) {
            view.initVars(profile)
        }
    }

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        viewCommands.beforeApply(command)

        // When no view is attached, the command waits in the queue and is applied on the next
        // attach.
        if (hasNotView()) return

        views.forEach { view ->
            view.initVars(profile)
        }

        viewCommands.afterApply(command)
    }
}

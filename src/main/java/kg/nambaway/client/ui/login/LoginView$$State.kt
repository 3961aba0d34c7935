/*
 * Records each LoginView call as a Moxy command in the view-state queue and forwards it to every
 * attached view, so a view that attaches later can have the queued calls replayed. Both methods
 * run the same steps in order: queue the command with beforeApply, stop if no view is attached,
 * call each view, then run afterApply. AddToEndSingleStrategy keeps only the newest command of
 * each kind in the queue.
 */
package kg.nambaway.client.ui.login

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued from beforeApply and afterApply is
        // skipped until a view receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile)
        }
        viewCommands.afterApply(command)
    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScreenState(screenState)
        }
        viewCommands.afterApply(command)
    }

    inner class InitVarsCommand(val profile: Profile) :
        ViewCommand<LoginView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.initVars(profile)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<LoginView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showScreenState(screenState)
        }
    }
}

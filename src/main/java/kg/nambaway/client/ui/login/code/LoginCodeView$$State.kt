/*
 * Queues each LoginCodeView call as a Moxy command and forwards it to the attached views,
 * following the same order in every method: beforeApply, an early return when no view is attached,
 * calls to each view, then afterApply. showProfile and showScreenState use AddToEndSingleStrategy,
 * which keeps only their newest command for replay. onAccept uses OneExecutionStateStrategy.
 */
package kg.nambaway.client.ui.login.code

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `LoginCodeView$$State` : MvpViewState<LoginCodeView>(), LoginCodeView {
    override fun onAccept(action: Int) {
        val command = OnAcceptCommand(action)
        viewCommands.beforeApply(command)
        // If no view is attached, the command remains queued and afterApply does not run.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAccept(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProfile(profile)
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

    /**
     * With OneExecutionStateStrategy the accept action stays queued until a view receives it, and
     * afterApply then removes it so it is not replayed.
     */
    inner class OnAcceptCommand(val action: Int) :
        ViewCommand<LoginCodeView>("onAccept", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginCodeView) {
            view.onAccept(action)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<LoginCodeView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginCodeView) {
            view.showProfile(profile)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<LoginCodeView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginCodeView) {
            view.showScreenState(screenState)
        }
    }
}

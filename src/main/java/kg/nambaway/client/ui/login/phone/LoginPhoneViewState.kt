/*
 * Records each LoginPhoneView call as a command object, so Moxy can forward it to every attached
 * view and replay it to views that attach later. Each method builds its command and hands it to
 * viewCommands.beforeApply, which lets the command's strategy update the stored queue. It then
 * calls the views directly and finishes with afterApply. With no view attached, it returns right
 * after beforeApply, so the call survives only in the queue. The inner command classes hold the
 * arguments and a strategy class, and their apply repeats the call on a given view.
 */
package kg.nambaway.client.ui.login.phone

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class LoginPhoneViewState : MvpViewState<LoginPhoneView>(), LoginPhoneView {

    override fun init(profile: Profile?) {
        val command = InitCommand(profile)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.init(profile)
        }
        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile?) {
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

    override fun onAccept(action: Int) {
        val command = OnAcceptCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAccept(action)
        }
        viewCommands.afterApply(command)
    }

    override fun updatePhoneValues() {
        val command = UpdatePhoneValuesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updatePhoneValues()
        }
        viewCommands.afterApply(command)
    }

    override fun showScreenState(screenState: ScreenState?) {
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
     * AddToEndSingleStrategy keeps at most one queued InitCommand and drops the older one when a
     * new one arrives.
     */
    inner class InitCommand(val profile: Profile?) : ViewCommand<LoginPhoneView>(
        "init", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoginPhoneView) {
            view.init(profile)
        }

    }

    inner class ShowProfileCommand(val profile: Profile?) : ViewCommand<LoginPhoneView>(
        "showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoginPhoneView) {
            view.showProfile(profile)
        }

    }

    /**
     * With OneExecutionStateStrategy, the navigation command is not replayed after it has reached
     * a view.
     */
    inner class OnAcceptCommand(val action: Int) : ViewCommand<LoginPhoneView>(
        "onAccept", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginPhoneView) {
            view.onAccept(action)
        }

    }

    inner class UpdatePhoneValuesCommand : ViewCommand<LoginPhoneView>(
        "updatePhoneValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginPhoneView) {
            view.updatePhoneValues()
        }

    }

    inner class ShowScreenStateCommand(val screenState: ScreenState?) : ViewCommand<LoginPhoneView>(
        "showScreenState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoginPhoneView) {
            view.showScreenState(screenState)
        }

    }
}

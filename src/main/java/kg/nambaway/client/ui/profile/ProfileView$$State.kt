/*
 * Implements ProfileView as a Moxy view state. Each method wraps its arguments in a ViewCommand,
 * registers it with viewCommands, then forwards the call to every attached view. beforeApply runs
 * before the attached-view check, so a call made while no view is attached is still recorded and
 * later replayed according to the command's strategy. afterApply runs only after the views have
 * been reached.
 */
package kg.nambaway.client.ui.profile

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    override fun showState(screenState: ScreenState) {

        val showStateCommand = ShowStateCommand(screenState)
        viewCommands.beforeApply(showStateCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showState(screenState)
        }

        viewCommands.afterApply(showStateCommand)
    }

    /**
     * With AddToEndSingleStrategy only the latest showState command is kept, so a view that
     * reattaches gets just the last state.
     */
    inner class ShowStateCommand(val screenState: ScreenState)
        : ViewCommand<ProfileView>(
        "showState",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.showState(screenState)
        }

    }

    override fun showProfile(profile: Profile) {

        val showProfileCommand = ShowProfileCommand(profile)
        viewCommands.beforeApply(showProfileCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProfile(profile)
        }

        viewCommands.afterApply(showProfileCommand)
    }

    /**
     * Each new profile replaces the queued showProfile command, so a reattaching view redraws only
     * the newest profile.
     */
    inner class ShowProfileCommand(val profile: Profile)
        : ViewCommand<ProfileView>(
        "showProfile",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.showProfile(profile)
        }

    }

    /**
     * Delivered once: kept only while no view is attached, then dropped after it is applied.
     */
    override fun logoutDoneEvent() {
        val logoutDoneEventCommand = LogoutDoneEventCommand()
        viewCommands.beforeApply(logoutDoneEventCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logoutDoneEvent()
        }

        viewCommands.afterApply(logoutDoneEventCommand)
    }

    inner class LogoutDoneEventCommand
        : ViewCommand<ProfileView>(
        "logoutDoneEvent",
        OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.logoutDoneEvent()
        }

    }

}

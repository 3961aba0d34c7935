/*
 * Records every SettingsView call as a command and forwards it to any attached views, so views
 * that attach later are replayed the queued commands. Each method builds a command, queues it
 * through the strategy, then delivers it live if views exist. The AddToEndSingle strategy keeps
 * only the newest command of each kind, so a returning view sees just the last profile and screen
 * state.
 */
package kg.nambaway.client.ui.other.settings

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class SettingsViewState : MvpViewState<SettingsView>(), SettingsView {

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        // Queued before the view check so the call is not lost while no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initVars(profile) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the captured profile to a view that attaches later.
     */
    inner class InitVarsCommand(val profile: Profile) : ViewCommand<SettingsView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.initVars(profile)
        }
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProfile(profile) }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: Profile) : ViewCommand<SettingsView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showProfile(profile)
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showScreenState(screenState) }
        viewCommands.afterApply(command)
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) : ViewCommand<SettingsView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showScreenState(screenState)
        }
    }
}

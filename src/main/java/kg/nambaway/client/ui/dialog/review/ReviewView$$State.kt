/*
 * Sits between the presenter and its views. Each ReviewView call is recorded as a command, applied
 * to every attached view, and kept so Moxy can replay it to views that attach later. Both commands
 * use AddToEndSingleStrategy, so only the latest profile and the latest screen state are kept.
 */
package kg.nambaway.client.ui.dialog.review

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ReviewView$$State` : MvpViewState<ReviewView>(), ReviewView {

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        // The command is queued before the view check, so it is kept even when no view is
        // attached.
        if (hasNotView()) return
        views.forEach { it.showProfile(profile) }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand constructor(val profile: Profile) : ViewCommand<ReviewView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) {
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

    inner class ShowScreenStateCommand constructor(val state: ScreenState) : ViewCommand<ReviewView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) {
            view.showScreenState(state)
        }
    }
}

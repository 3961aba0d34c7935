/*
 * Records each ProfileEditView call as a Moxy command and forwards it to every attached view, so a
 * view that attaches later is replayed the latest state. Each method builds its command and lets
 * the command queue apply the command's strategy. It then calls the views only if any are
 * attached.
 */
package kg.nambaway.client.ui.dialog.profile_edit

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(), ProfileEditView {

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued from beforeApply and is replayed when a
        // view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) view.showProfile(profile)
        viewCommands.afterApply(command)
    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) view.showScreenState(screenState)
        viewCommands.afterApply(command)
    }

    override fun onUpdateCompleted() {
        val command = OnUpdateCompletedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) view.onUpdateCompleted()
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, queuing a new showProfile command drops any earlier one, so
     * only the latest profile is replayed.
     */
    inner class ShowProfileCommand(val profile: Profile) : ViewCommand<ProfileEditView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileEditView) { view.showProfile(profile) }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) : ViewCommand<ProfileEditView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileEditView) { view.showScreenState(screenState) }
    }

    inner class OnUpdateCompletedCommand : ViewCommand<ProfileEditView>("onUpdateCompleted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileEditView) { view.onUpdateCompleted() }
    }
}

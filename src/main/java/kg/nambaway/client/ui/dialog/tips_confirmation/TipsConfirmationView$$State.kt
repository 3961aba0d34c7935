/*
 * Moxy view state for TipsConfirmationView. showProfile is stored as a command under the
 * add-to-end-single strategy, so only the latest profile is kept and replayed to views that attach
 * later. It is also forwarded at once to any views already attached.
 */
package kg.nambaway.client.ui.dialog.tips_confirmation

import kg.nambaway.client.data.model.Profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `TipsConfirmationView$$State` : MvpViewState<TipsConfirmationView>(),
    TipsConfirmationView {

    inner class ShowProfileCommand(
        val profile: Profile
    ) : ViewCommand<TipsConfirmationView>(
        "showProfile", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TipsConfirmationView) {
            view.showProfile(profile)
        }
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile = profile)
        this.viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and is applied when a view attaches.
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showProfile(profile)
        }

        this.viewCommands.afterApply(command)
    }
}

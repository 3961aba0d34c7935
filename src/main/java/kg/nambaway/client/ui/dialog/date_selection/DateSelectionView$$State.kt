/*
 * Relays showProfile calls from a presenter to every attached DateSelectionView and records them
 * so a view attached later gets them replayed. Each call is wrapped in a ShowProfileCommand, and
 * its AddToEndSingle strategy keeps only the latest one in the queue.
 */
package kg.nambaway.client.ui.dialog.date_selection

import kg.nambaway.client.data.model.Profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DateSelectionView$$State`: MvpViewState<DateSelectionView>(), DateSelectionView{
    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)

        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached, the call stops here and afterApply is skipped.
        if (hasNotView()) return

        views.forEach {
            it.showProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: Profile) : ViewCommand<DateSelectionView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DateSelectionView) {
            view.showProfile(profile)
        }
    }
}

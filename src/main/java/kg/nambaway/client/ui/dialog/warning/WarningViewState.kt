/*
 * Moxy view state for WarningView. Each call is wrapped in a command object and recorded in
 * viewCommands under its AddToEndSingle strategy. It is then forwarded to every attached view.
 * Because the commands are recorded, a view that attaches later receives the latest showWarning
 * and showProfile calls again through each command's apply.
 */
package kg.nambaway.client.ui.dialog.warning

import kg.nambaway.client.data.model.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class WarningViewState : MvpViewState<WarningView>(), WarningView {
    override fun showWarning(success: Boolean, title: String, subTitle: String) {
        val command = ShowWarningCommand(success, title, subTitle)

        // The command is recorded before the view check, so a call made while no view is attached
        // is still replayed later.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (tag in views) tag.showWarning(success, title, subTitle)

        viewCommands.afterApply(command)
    }

    /**
     * The tag "showWarning" lets AddToEndSingle replace an earlier warning with the new one
     * instead of queueing both.
     */
    inner class ShowWarningCommand constructor(
        private val success: Boolean,
        private val title: String,
        private val subTitle: String
    ) : ViewCommand<WarningView>("showWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WarningView) {
            view.showWarning(success, title, subTitle)
        }
    }

    override fun showProfile(profile: Profile) {
        val command =
            ShowProfileCommand(
                profile
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (tag in views) tag.showProfile(profile)

        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand constructor(private val profile: Profile) : ViewCommand<WarningView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WarningView) { view.showProfile(profile) }
    }
}

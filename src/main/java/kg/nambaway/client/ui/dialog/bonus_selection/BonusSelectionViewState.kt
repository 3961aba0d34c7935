/*
 * Stands between the presenter and the dialog. Each call becomes a command queued by its strategy
 * and is then passed to every attached view. A view attaching later receives the queued latest
 * profile and selected value.
 */
package kg.nambaway.client.ui.dialog.bonus_selection

import kg.nambaway.client.data.model.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class BonusSelectionViewState : MvpViewState<BonusSelectionView>(), BonusSelectionView {

    inner class ShowProfileCommand constructor(
        val profile: Profile
    ) : ViewCommand<BonusSelectionView>(
        "showProfile", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used when queued commands are replayed to a newly attached view.
         */
        override fun apply(view: BonusSelectionView) {
            view.showProfile(profile)
        }

    }

    override fun showProfile(profile: Profile) {
        val showProfileCommand = ShowProfileCommand(profile)
        // The command is queued before the view check, so it is kept even when no view is attached
        // yet.
        viewCommands.beforeApply(showProfileCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProfile(profile)
        }
        viewCommands.afterApply(showProfileCommand)
    }

    inner class ShowSelectedValueCommand constructor(
        val value: Int
    ) : ViewCommand<BonusSelectionView>(
        "showSelectedValue", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BonusSelectionView) {
            view.showSelectedValue(value)
        }

    }

    override fun showSelectedValue(value: Int) {
        val showSelectedValueCommand = ShowSelectedValueCommand(value)
        // Queued first for the same reason, so the last selected value replays after reattachment.
        viewCommands.beforeApply(showSelectedValueCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSelectedValue(value)
        }
        viewCommands.afterApply(showSelectedValueCommand)
    }

}

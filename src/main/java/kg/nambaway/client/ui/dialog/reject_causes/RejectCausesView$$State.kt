/*
 * Stands between the presenter and the dialog: each call is recorded as a command before it is
 * passed to the attached views, so it can be replayed to a view that attaches later.
 */
package kg.nambaway.client.ui.dialog.reject_causes

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `RejectCausesView$$State` : MvpViewState<RejectCausesView>(), RejectCausesView {

    override fun showCausesList(causes: List<RejectCause>) {
        val command = ShowCausesListCommand(causes)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded and is delivered on the next attach.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showCausesList(causes)
        }

        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new command of this kind replaces any earlier one, so only
     * the latest causes list is replayed.
     */
    inner class ShowCausesListCommand(val causes: List<RejectCause>) :
            ViewCommand<RejectCausesView>("showCausesList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RejectCausesView) {
            view.showCausesList(causes)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) :
            ViewCommand<RejectCausesView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RejectCausesView) {
            view.showProfile(profile)
        }
    }
}

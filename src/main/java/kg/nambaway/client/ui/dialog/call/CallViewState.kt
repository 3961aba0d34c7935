/*
 * Sits between CallPresenter and attached CallView instances. Each showProfile call becomes a
 * ShowProfileCommand that goes into the command queue before delivery, so a view attached later
 * receives it through apply.
 */
package kg.nambaway.client.ui.dialog.call

import kg.nambaway.client.data.model.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class CallViewState : MvpViewState<CallView>(), CallView {

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)

        // The command is recorded first, so it stays queued even when no view is attached and the
        // method returns on the next line.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<CallView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CallView) {
            view.showProfile(profile)
        }
    }
}

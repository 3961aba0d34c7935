/*
 * Moxy view state for PromoCodeView. Each view call is wrapped in a command, recorded in
 * viewCommands and forwarded to every attached view. Views that attach later get the recorded
 * commands replayed. Both commands use AddToEndSingleStrategy, so only the latest showScreenState
 * and the latest showProfile are kept for replay.
 */
package kg.nambaway.client.ui.dialog.promocode

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PromoCodeView$$State` : MvpViewState<PromoCodeView>(), PromoCodeView {

    inner class ShowScreenStateCommand(@JvmField val screenState: ScreenState)
        : ViewCommand<PromoCodeView>("showScreenState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showScreenState(screenState)
        }

    }

    override fun showScreenState(screenState: ScreenState) {

        val command = ShowScreenStateCommand(screenState)
        // Recording happens before the view check, so the command is kept for replay even when no
        // view is attached yet.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showScreenState(screenState) }
        // afterApply is reached only when views have received the call, which lets the strategy
        // update its record of applied commands.
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(@JvmField val profile: Profile)
        : ViewCommand<PromoCodeView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showProfile(profile)
        }

    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        // Same order as showScreenState: record first, then forward only if a view is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProfile(profile) }
        viewCommands.afterApply(command)
    }
}

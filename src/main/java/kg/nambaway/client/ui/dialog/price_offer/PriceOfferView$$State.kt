/*
 * Stands between PriceOfferPresenter and its views and records each call as a command. Each method
 * queues its command in viewCommands before checking for views, so a view that attaches later
 * still receives it when moxy replays the queue. When views are attached, the call is forwarded to
 * each of them and afterApply is notified. Each command carries its method name as a tag and
 * AddToEndSingleStrategy, so the queue keeps only the latest call of each kind, placed at its end.
 * The three inner command classes replay their stored argument in apply.
 */
package kg.nambaway.client.ui.dialog.price_offer

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PriceOfferView$$State`
    : MvpViewState<PriceOfferView>(), PriceOfferView {

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        // With no attached view the command stays queued and afterApply is skipped.
        if (hasNotView()) return
        views.forEach { view -> view.showScreenState(screenState) }
        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showProfile(profile) }
        viewCommands.afterApply(command)
    }

    override fun init(profile: Profile) {
        val command = InitCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.init(profile) }
        viewCommands.afterApply(command)
    }

    // The tag names the view method, and apply calls it again with the stored argument on a
    // reattached view.
    inner class ShowScreenStateCommand(@JvmField val screenState: ScreenState)
        : ViewCommand<PriceOfferView>("showScreenState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PriceOfferView) {
            view.showScreenState(screenState)
        }
    }

    inner class ShowProfileCommand(@JvmField val profile: Profile)
        : ViewCommand<PriceOfferView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PriceOfferView) {
            view.showProfile(profile)
        }
    }

    inner class InitCommand(@JvmField val profile: Profile)
        : ViewCommand<PriceOfferView>("init", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PriceOfferView) {
            view.init(profile)
        }
    }
}

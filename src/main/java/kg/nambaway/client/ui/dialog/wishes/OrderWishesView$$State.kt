/*
 * Moxy view state for OrderWishesView. Each view method wraps its arguments in a command, records
 * it in viewCommands, forwards the call to every attached view and then marks it applied. The
 * command is recorded before the attach check, so a call made while no view is attached is kept
 * and later replayed through the command's apply when a view attaches.
 */
package kg.nambaway.client.ui.dialog.wishes

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffOption
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `OrderWishesView$$State` : MvpViewState<OrderWishesView>(), OrderWishesView {
    override fun showWishesList(optionList: List<TariffOption>) {
        val showWishesListCommand: ViewCommand<OrderWishesView> =
            ShowWishesListCommand(optionList)
        // With AddToEndSingleStrategy, recording removes any earlier command of the same kind and
        // appends this one, so at most one showWishesList is kept for replay.
        viewCommands.beforeApply(showWishesListCommand)
        if (hasNotView()) {
            return
        }
        for (view: OrderWishesView in views) {
            view.showWishesList(optionList)
        }
        viewCommands.afterApply(showWishesListCommand)
    }

    open inner class ShowWishesListCommand(@JvmField val optionList: List<TariffOption>) :
        ViewCommand<OrderWishesView>("showWishesList", AddToEndSingleStrategy::class.java) {

        override fun apply(viewState: OrderWishesView) {
            viewState.showWishesList(optionList)
        }
    }

    override fun showProfile(profile: Profile) {
        val showProfileCommand: ViewCommand<OrderWishesView> =
            ShowProfileCommand(profile)
        viewCommands.beforeApply(showProfileCommand)
        if (hasNotView()) {
            return
        }
        for (view: OrderWishesView in views) {
            view.showProfile(profile)
        }
        viewCommands.afterApply(showProfileCommand)
    }

    open inner class ShowProfileCommand(@JvmField val profile: Profile) :
        ViewCommand<OrderWishesView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(viewState: OrderWishesView) {
            viewState.showProfile(profile)
        }
    }


}

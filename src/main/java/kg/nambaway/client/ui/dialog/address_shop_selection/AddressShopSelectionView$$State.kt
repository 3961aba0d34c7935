/*
 * Stands between AddressShopSelectionPresenter and its views: each view method is wrapped in a
 * command, queued, then applied to every attached view. Both methods use AddToEndSingleStrategy,
 * so the queue holds at most the latest showProfile and the latest showScreenState. A view that
 * attaches later gets them replayed.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AddressShopSelectionView$$State` : MvpViewState<AddressShopSelectionView>(),
    AddressShopSelectionView {

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        // beforeApply queues the command under its strategy, so it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // With no views attached, the command stays queued and is replayed to the next view that
        // attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showProfile(profile)
        }
        viewCommands.afterApply(command)
    }

    override fun showScreenState(state: ScreenState) {
        val command = ShowScreenStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showScreenState(state)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<AddressShopSelectionView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressShopSelectionView) {
            view.showProfile(profile)
        }
    }

    inner class ShowScreenStateCommand(val state: ScreenState) :
        ViewCommand<AddressShopSelectionView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressShopSelectionView) {
            view.showScreenState(state)
        }
    }
}

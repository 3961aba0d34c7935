/*
 * Every view method follows one sequence: wrap the argument in a command, hand it to
 * viewCommands.beforeApply, and stop if no view is attached; otherwise call the same method on
 * each attached view, then pass the command to afterApply. All four commands use
 * AddToEndSingleStrategy, so a reattached view is replayed the latest call of each kind.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection.fragment

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of ShopAddressListView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `ShopAddressListView$$State` : MvpViewState<ShopAddressListView>(), ShopAddressListView {
    override fun init(profile: Profile) {
        val command = InitCommand(profile)
        viewCommands.beforeApply(command)
        // With no view attached, the command exists only in the queue, and a view attached later
        // gets it through apply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.init(profile)
        }
        // afterApply runs only once every attached view has handled the call, and the early return
        // above skips it.
        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProfile(profile)
        }
        viewCommands.afterApply(command)
    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScreenState(screenState)
        }
        viewCommands.afterApply(command)
    }

    override fun showAddressList(addressList: List<Address>) {
        // The command holds the same list reference it was given, so any later change to that list
        // also shows up when the command is replayed.
        val command = ShowAddressListCommand(addressList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddressList(addressList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's apply repeats its view call with the stored argument, and the name string
     * passed to ViewCommand matches that view method's name.
     */
    inner class InitCommand(val profile: Profile) :
        ViewCommand<ShopAddressListView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopAddressListView) {
            view.init(profile)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<ShopAddressListView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopAddressListView) {
            view.showProfile(profile)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<ShopAddressListView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopAddressListView) {
            view.showScreenState(screenState)
        }
    }

    inner class ShowAddressListCommand(val addressList: List<Address>) :
        ViewCommand<ShopAddressListView>("showAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopAddressListView) {
            view.showAddressList(addressList)
        }
    }
}

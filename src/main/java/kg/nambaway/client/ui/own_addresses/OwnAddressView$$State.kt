/*
 * Records each call made to the own-addresses screen as a command and passes it to every attached
 * view. Each method builds its command, hands it to the queue so the strategy can drop the older
 * command of the same kind, and returns early when no view is attached. In that case the command
 * stays queued and reaches the next view that attaches. All four commands use
 * AddToEndSingleStrategy, so a newly attached view sees only the latest address list, city, screen
 * state and profile, ordered by when each was last called.
 */
package kg.nambaway.client.ui.own_addresses

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MyMvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of OwnAddressView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `OwnAddressView$$State` : MvpViewState<OwnAddressView>(), OwnAddressView {
    /**
     * The address list and its profile travel in one command, so a replay always restores them as
     * a pair.
     */
    override fun showAddressList(addressList: List<Address>, profile: Profile) {
        val command = ShowAddressListCommand(addressList, profile)
        // Replaces any earlier showAddressList command; two calls with lists A and then B leave
        // only B to replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddressList(addressList, profile)
        }
        viewCommands.afterApply(command)
    }

    override fun showCity(city: City) {
        val command = ShowCityCommand(city)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCity(city)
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

    /**
     * Each command keeps the arguments of its call so the queue can apply them again to a view
     * attached later.
     */
    inner class ShowAddressListCommand(val addressList: List<Address>, val profile: Profile) :
        ViewCommand<OwnAddressView>("showAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnAddressView) {
            view.showAddressList(addressList, profile)
        }
    }

    inner class ShowCityCommand(val city: City) :
        ViewCommand<OwnAddressView>("showCity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnAddressView) {
            view.showCity(city)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<OwnAddressView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnAddressView) {
            view.showScreenState(screenState)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<OwnAddressView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnAddressView) {
            view.showProfile(profile)
        }
    }
}

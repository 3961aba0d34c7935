/*
 * Sits between AddressEditPresenter and its views. Each method wraps its call in a command and
 * lets the command queue store it, then forwards the call to every attached view. Moxy replays the
 * stored commands when a view reattaches, so a view recreated mid-request still gets the latest
 * screen state. Every command here uses AddToEndSingleStrategy under its method name, so only the
 * newest call of each method is kept.
 */
package kg.nambaway.client.ui.own_addresses.address_edit

import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AddressEditView$$State`: MvpViewState<AddressEditView>(), AddressEditView {

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        // Stored before the view check, so a call made while no view is attached is still replayed
        // later.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProfile(profile)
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

    override fun onAddressUpdated() {
        val command = OnAddressUpdatedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAddressUpdated()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle, showing Loading and then Warning leaves only the Warning command to
     * replay.
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState): ViewCommand<AddressEditView>(
        "showScreenState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddressEditView) {
            view.showScreenState(screenState)
        }
    }

    inner class ShowProfileCommand(val profile: Profile): ViewCommand<AddressEditView>(
        "showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddressEditView) {
            view.showProfile(profile)
        }
    }

    inner class ShowCityCommand(val city: City): ViewCommand<AddressEditView>(
        "showCity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddressEditView) {
            view.showCity(city)
        }
    }

    /**
     * Kept in the queue like the others, so a view attached after success also receives
     * onAddressUpdated.
     */
    inner class OnAddressUpdatedCommand: ViewCommand<AddressEditView>(
        "onAddressUpdated", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddressEditView) {
            view.onAddressUpdated()
        }
    }

}

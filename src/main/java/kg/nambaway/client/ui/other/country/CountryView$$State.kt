/*
 * Sits between the country presenter and its views: each call is recorded as a command and passed
 * to every attached view. Every method follows one order: build the command, let the queue apply
 * its strategy, return early when no view is attached, otherwise forward the call and run the
 * after-apply hook. All four commands use AddToEndSingleStrategy, so the queue keeps at most one
 * command of each kind, the newest. A view that attaches later is replayed those commands in the
 * order they were last issued.
 */
package kg.nambaway.client.ui.other.country

import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of CountryView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `CountryView$$State` : MvpViewState<CountryView>(), CountryView {
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        // Runs before the early return, so the command is kept even with no view attached; calling
        // showCountryList with list A and then list B leaves only B queued.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScreenState(screenState)
        }
        viewCommands.afterApply(command)
    }

    override fun showCountryList(countryList: List<Country>) {
        val command = ShowCountryListCommand(countryList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCountryList(countryList)
        }
        viewCommands.afterApply(command)
    }

    override fun onAction(profileIsSaved: Boolean) {
        val command = OnActionCommand(profileIsSaved)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAction(profileIsSaved)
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
     * Each command holds the call's arguments so it can be replayed on a new view; the string is
     * the method's tag.
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<CountryView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CountryView) {
            view.showScreenState(screenState)
        }
    }

    inner class ShowCountryListCommand(val countryList: List<Country>) :
        ViewCommand<CountryView>("showCountryList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CountryView) {
            view.showCountryList(countryList)
        }
    }

    inner class OnActionCommand(val profileIsSaved: Boolean) :
        ViewCommand<CountryView>("onAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CountryView) {
            view.onAction(profileIsSaved)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<CountryView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CountryView) {
            view.showProfile(profile)
        }
    }
}

/*
 * Relays each SearchTripView call from a presenter to the attached views and keeps it as a command
 * that can be replayed later. Every override follows the same order: build a command, record it
 * with viewCommands.beforeApply, deliver it directly only when at least one view is attached, then
 * call afterApply. Each inner command class keeps the call's arguments and replays them through
 * apply, for example on a view that attaches later. All five commands use AddToEndSingleStrategy,
 * so the queue keeps only the latest command with a given tag and places it at the end.
 */
package kg.nambaway.client.ui.trips.search

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `SearchTripView$$State` : MvpViewState<SearchTripView>(), SearchTripView {
    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        // The command is recorded before the attach check, so a call made while no view is
        // attached is kept and can reach a view that attaches later.
        viewCommands.beforeApply(command)
        // When hasNotView() is true, delivery is skipped and so is afterApply; the command is only
        // stored.
        if (!hasNotView()) {
            for (view in views) {
                view.initVars(profile)
            }
            // afterApply runs only after every attached view has received the call.
            viewCommands.afterApply(command)
        }
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showProfile(profile)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * All four arguments go into one command, so a later showTrip call replaces the earlier trip
     * as a whole and does not merge with it.
     */
    override fun showTrip(tripId: String, tripNumber: String, title: String, isReserved: Boolean) {
        val command = ShowTripCommand(tripId, tripNumber, title, isReserved)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showTrip(tripId, tripNumber, title, isReserved)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showScreenState(screenState)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showTripList(tripList: List<Trip>) {
        val command = ShowTripListCommand(tripList)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showTripList(tripList)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The tag string is the key the single strategy uses, so a new initVars replaces the stored
     * one instead of adding to it.
     */
    open inner class InitVarsCommand(
        val profile: Profile,
    ) : ViewCommand<SearchTripView>(
        "initVars",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchTripView) {
            view.initVars(profile)
        }
    }

    open inner class ShowProfileCommand(
        val profile: Profile,
    ) : ViewCommand<SearchTripView>(
        "showProfile",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchTripView) {
            view.showProfile(profile)
        }
    }

    /**
     * Replays showTrip with the exact arguments of the original call.
     */
    open inner class ShowTripCommand(
        val tripId: String,
        val tripNumber: String,
        val title: String,
        val isReserved: Boolean,
    ) : ViewCommand<SearchTripView>(
        "showTrip",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchTripView) {
            view.showTrip(tripId, tripNumber, title, isReserved)
        }
    }

    open inner class ShowScreenStateCommand(
        val screenState: ScreenState,
    ) : ViewCommand<SearchTripView>(
        "showScreenState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchTripView) {
            view.showScreenState(screenState)
        }
    }

    /**
     * Keeps the list reference that was passed in and hands that same reference to apply.
     */
    open inner class ShowTripListCommand(
        val tripList: List<Trip>,
    ) : ViewCommand<SearchTripView>(
        "showTripList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchTripView) {
            view.showTripList(tripList)
        }
    }
}

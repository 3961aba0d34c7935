package kg.nambaway.client.ui.dialog.trip_route_selection

import kg.nambaway.client.data.model.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of TripRouteSelectionView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `TripRouteSelectionView$$State` : MvpViewState<TripRouteSelectionView>(), TripRouteSelectionView {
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

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<TripRouteSelectionView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TripRouteSelectionView) {
            view.showProfile(profile)
        }
    }
}

/*
 * Records every call made on OwnTripListView as a Moxy command and forwards it to all attached
 * views. Each show method builds its command and hands it to viewCommands.beforeApply, so the
 * AddToEndSingle strategy can store it. It then calls the views if any are attached, and finally
 * calls afterApply. Because each command is stored before the attached-view check, a view that
 * attaches later has the stored commands replayed through their apply methods.
 */
package kg.nambaway.client.ui.trips.own_trips

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `OwnTripListView$$State`: MvpViewState<OwnTripListView>(), OwnTripListView {

    /**
     * Holds both lists, so a view that attaches later gets the same current and finished trips on
     * replay.
     */
    inner class ShowTripListCommand(
        val tripCurrentList: List<Trip>,
        val tripFinishedList: List<Trip>): ViewCommand<OwnTripListView>("showTripList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnTripListView) {
            view.showTripList(tripCurrentList, tripFinishedList)
        }
    }

    override fun showTripList(tripCurrentList: List<Trip>, tripFinishedList: List<Trip>) {
        val viewCommand = ShowTripListCommand(tripCurrentList, tripFinishedList)
        viewCommands.beforeApply(viewCommand)
        // With no view attached the call ends here, and the command already stored by beforeApply
        // is what reaches the view once one attaches.
        if (hasNotView()) return
        views.forEach { it.showTripList(tripCurrentList, tripFinishedList) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowScreenStateCommand(
        val screenState: ScreenState): ViewCommand<OwnTripListView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnTripListView) {
            view.showScreenState(screenState)
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        val viewCommand = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showScreenState(screenState) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowProfileCommand(val profile: Profile): ViewCommand<OwnTripListView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OwnTripListView) {
            view.showProfile(profile)
        }
    }

    override fun showProfile(profile: Profile) {
        val viewCommand = ShowProfileCommand(profile)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showProfile(profile) }
        viewCommands.afterApply(viewCommand)
    }
}

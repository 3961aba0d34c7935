/*
 * Records each TrackingTripView call as a command object and passes it to every attached view, so
 * the presenter can call the view even while no screen is attached. Each override builds its
 * command and hands it to viewCommands.beforeApply. It then returns early if no view is attached;
 * otherwise it calls the same method on each attached view and then calls afterApply. All commands
 * here use the one-execution strategy, so a command queued while detached runs once when a view
 * attaches and is then dropped.
 */
package kg.nambaway.client.ui.tracking.trip

import com.google.android.gms.maps.model.LatLng

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.ClientInfo
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.Worker
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `TrackingTripView$$State` : MvpViewState<TrackingTripView>(), TrackingTripView {

    override fun showWorker(worker: Worker) {
        val command = ShowWorkerCommand(worker)
        // beforeApply must come before the view check because it puts the command in the queue, so
        // a call made while detached is still delivered later.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped, so the
        // command runs when a view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.showWorker(worker)
        }

        // Under the one-execution strategy, afterApply takes the command back out of the queue, so
        // a later reattach does not show the same worker again.
        viewCommands.afterApply(command)
    }

    /**
     * The tag string names the view method, and the strategy class decides how long this command
     * stays in the queue.
     */
    inner class ShowWorkerCommand(val worker: Worker) : ViewCommand<TrackingTripView>("showWorker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTripView) {
            view.showWorker(worker)
        }
    }

    /**
     * Same flow as showWorker: the pair is stored as given and replayed unchanged if no view is
     * attached yet.
     */
    override fun showRouteLine(routeLine: Pair<List<RouteLinePoint>, List<LatLng>>) {
        val command = ShowRouteLineCommand(routeLine)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRouteLine(routeLine)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRouteLineCommand(val routeLine: Pair<List<RouteLinePoint>, List<LatLng>>) : ViewCommand<TrackingTripView>("showRouteLine", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTripView) {
            view.showRouteLine(routeLine)
        }
    }

    /**
     * The four arguments travel together in one command, so a replay always delivers the list with
     * the start and end ids from the same call.
     */
    override fun showAddressList(addressList: List<TripPoint>,
                                 pointList: List<Address>,
                                 startPointId: String,
                                 endPointId: String) {
        val command = ShowAddressListCommand(addressList, pointList, startPointId, endPointId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAddressList(addressList, pointList, startPointId, endPointId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddressListCommand(val addressList: List<TripPoint>,
                                       val pointList: List<Address>,
                                       val startPointId: String,
                                       val endPointId: String) : ViewCommand<TrackingTripView>("showAddressList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTripView) {
            view.showAddressList(addressList, pointList, startPointId, endPointId)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) : ViewCommand<TrackingTripView>("showScreenState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTripView) {
            view.showScreenState(screenState)
        }
    }

    /**
     * Each call is queued separately while detached: for example, Loading followed by Error both
     * run, in that order, when a view attaches.
     */
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showScreenState(screenState)
        }

        viewCommands.afterApply(command)
    }

    /**
     * clientInfo may be null and is passed through untouched, both in the direct call and in the
     * replay.
     */
    override fun showTripInfo(trip: Trip, clientInfo: ClientInfo?, tariffName: String, optionList: List<TripOptionsItem>) {
        val command = ShowTripInfoCommand(trip, clientInfo, tariffName, optionList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTripInfo(trip, clientInfo, tariffName, optionList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTripInfoCommand(val trip: Trip, val clientInfo: ClientInfo?, val tariffName: String, val optionList: List<TripOptionsItem>) : ViewCommand<TrackingTripView>("showTripInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTripView) {
            view.showTripInfo(trip, clientInfo, tariffName, optionList)
        }
    }

    inner class InitVarsCommand(val profile: Profile,
                                val city: City) : ViewCommand<TrackingTripView>("initVars", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTripView) {
            view.initVars(profile, city)
        }
    }

    /**
     * If this is called before any view attaches, the profile and city are queued and still reach
     * the view once it attaches.
     */
    override fun initVars(profile: Profile, city: City) {
        val command = InitVarsCommand(profile, city)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.initVars(profile, city)
        }

        viewCommands.afterApply(command)
    }
}

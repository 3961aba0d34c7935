/*
 * Queues and forwards each TripInfoView call so a presenter can issue it whether or not a screen
 * is attached. Every override wraps its arguments in a matching inner command, hands it to
 * viewCommands.beforeApply, and then, if views are attached, calls the same method on each of them
 * before afterApply. Under the one-execution strategy the command stays queued when no view is
 * present and is replayed through its apply method when one attaches; once delivered, afterApply
 * drops it so it is not shown again. The seven overrides and seven command classes repeat one
 * pattern, so a new view method needs both an override and a command.
 */
package kg.nambaway.client.ui.trips.info

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.ClientInfo
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.Worker
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class TripInfoViewState : MvpViewState<TripInfoView>(), TripInfoView {

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        // beforeApply must run before the no-view check, because that is what keeps the command
        // queued for a view that attaches later.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and skips afterApply, so the command stays
        // in the queue.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile)
        }
        // afterApply runs only after delivery to the attached views; for one-execution commands it
        // removes the command so views that reattach do not receive it again.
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

    override fun showTripOptions(options: List<TripOptionsItem>) {
        val command = ShowTripOptionsCommand(options)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTripOptions(options)
        }
        viewCommands.afterApply(command)

    }

    override fun showTripClient(clientInfo: ClientInfo?) {
        val command = ShowTripClientCommand(clientInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTripClient(clientInfo)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Both nullable arguments are stored as given, so a replayed command passes the same nulls to
     * the view.
     */
    override fun showWorker(worker: Worker?, statusId: String?) {
        val command = ShowWorkerCommand(worker, statusId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWorker(worker, statusId)
        }
        viewCommands.afterApply(command)

    }

    override fun showTripInfo(trip: Trip) {
        val command = ShowTripInfoCommand(trip)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTripInfo(trip)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The command keeps the same trip and list references rather than copies, so a queued command
     * replays whatever those objects hold at replay time.
     */
    override fun showSegmentList(trip: Trip, segmentList: List<Segment>, addressList: List<TripPoint>, startPointId: String, endPointId: String) {
        val command = ShowSegmentListCommand(trip, segmentList, addressList, startPointId, endPointId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSegmentList(trip, segmentList, addressList, startPointId, endPointId)
        }
        viewCommands.afterApply(command)

    }



    /**
     * The string given to ViewCommand is the command's tag and the class argument selects its
     * strategy; apply repeats the original call on a view that attaches later.
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState) : ViewCommand<TripInfoView>("showScreenState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.showScreenState(screenState)
        }
    }

    inner class ShowSegmentListCommand(val trip: Trip, val segmentList: List<Segment>, val addressList: List<TripPoint>, val startPointId: String, val endPointId: String) : ViewCommand<TripInfoView>("showSegmentList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.showSegmentList(trip, segmentList, addressList, startPointId, endPointId)
        }
    }

    inner class ShowWorkerCommand(val worker: Worker?, val statusId: String?) : ViewCommand<TripInfoView>("showWorker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.showWorker(worker, statusId)
        }
    }

    inner class ShowTripOptionsCommand(val options: List<TripOptionsItem>) : ViewCommand<TripInfoView>("showTripOptions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.showTripOptions(options)
        }
    }

    inner class ShowTripClientCommand(val clientInfo: ClientInfo?) : ViewCommand<TripInfoView>("showTripClient", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.showTripClient(clientInfo)
        }
    }

    inner class ShowTripInfoCommand(val trip: Trip) : ViewCommand<TripInfoView>("showTripInfo", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.showTripInfo(trip)
        }
    }

    /**
     * initVars goes through the same queue as the other commands, so a profile set before
     * attachment reaches the screen in the order it was queued.
     */
    inner class InitVarsCommand(val profile: Profile) : ViewCommand<TripInfoView>("initVars", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TripInfoView) {
            view.initVars(profile)
        }
    }
}

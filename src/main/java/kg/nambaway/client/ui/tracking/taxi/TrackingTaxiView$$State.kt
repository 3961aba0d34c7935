/*
 * Buffers calls from the presenter to the taxi tracking screen so that they reach every attached
 * view, or wait for a view when none is attached. Each interface method wraps its arguments in a
 * matching inner command object and passes that command to the viewCommands queue before and after
 * delivery. Between those two steps it calls the attached views directly. Every command here uses
 * the one-execution strategy, so a command queued while no view was attached is replayed once
 * through its apply method and then dropped.
 */
package kg.nambaway.client.ui.tracking.taxi

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestStatusListener
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state of TrackingTaxiView by this class name
class `TrackingTaxiView$$State` : MvpViewState<TrackingTaxiView>(), TrackingTaxiView {

    /**
     * The same four steps are used by every method below: build the command, notify the queue,
     * stop if no view is attached, otherwise deliver and notify the queue again.
     */
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(
            screenState
        )

        // The strategy records the command in the queue before delivery, so the arguments are kept
        // even if no view is attached right now.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is applied to the next
        // view that attaches.
        if (hasNotView()) return

        // Attached views are called directly; the command's apply method is only needed for
        // replay.
        views.forEach { it.showScreenState(screenState) }

        // With the one-execution strategy, afterApply removes the delivered command, so a view
        // that later reattaches does not see this screen state again.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the argument at call time; the name string passed to ViewCommand identifies the
     * command to the strategy.
     */
    inner class ShowScreenStateCommand(
        @JvmField val screenState: ScreenState
    ) : ViewCommand<TrackingTaxiView>("showScreenState", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when the queue replays this command to a view that attached after the call.
         */
        override fun apply(view: TrackingTaxiView) {
            view.showScreenState(screenState)
        }
    }

    override fun showOfferList() {
        val command = ShowOfferListCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOfferList() }

        viewCommands.afterApply(command)
    }

    inner class ShowOfferListCommand : ViewCommand<TrackingTaxiView>("showOfferList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showOfferList()
        }
    }

    /**
     * The listener is held by the queued command until some view receives it, so it is kept alive
     * while no view is attached.
     */
    override fun showNetworkErrorDialog(listener: RequestStatusListener) {
        val command = ShowNetworkErrorDialogCommand(
            listener
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNetworkErrorDialog(listener) }

        viewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorDialogCommand(
        @JvmField val listener: RequestStatusListener
    ) : ViewCommand<TrackingTaxiView>("showNetworkErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showNetworkErrorDialog(listener)
        }
    }

    /**
     * Because the strategy is one-execution, a view recreated after delivery does not get the
     * button visibility back unless this is called again.
     */
    override fun showRejectButton(show: Boolean) {
        val command = ShowRejectButtonCommand(
            show
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRejectButton(show) }

        viewCommands.afterApply(command)
    }

    inner class ShowRejectButtonCommand(
        @JvmField val show: Boolean
    ) : ViewCommand<TrackingTaxiView>("showRejectButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showRejectButton(show)
        }
    }

    /**
     * The list reference itself is stored in the command, so a replayed view receives the same
     * list object the presenter passed.
     */
    override fun showAddressList(addressList: List<Address>) {
        val command = ShowAddressListCommand(
            addressList
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAddressList(addressList) }

        viewCommands.afterApply(command)
    }

    inner class ShowAddressListCommand(
        @JvmField val addressList: List<Address>
    ) : ViewCommand<TrackingTaxiView>("showAddressList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showAddressList(addressList)
        }
    }

    /**
     * The route points are forwarded unchanged; an empty list is delivered as is.
     */
    override fun showRouteLine(route: List<LatLng>) {
        val command = ShowRouteLineCommand(
            route
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRouteLine(route) }

        viewCommands.afterApply(command)
    }

    inner class ShowRouteLineCommand(
        @JvmField val route: List<LatLng>
    ) : ViewCommand<TrackingTaxiView>("showRouteLine", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showRouteLine(route)
        }
    }

    /**
     * A null car is queued and delivered like any other value.
     */
    override fun showCar(car: Car?) {
        val command = ShowCarCommand(
            car
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCar(car) }

        viewCommands.afterApply(command)
    }

    inner class ShowCarCommand(
        @JvmField val car: Car?
    ) : ViewCommand<TrackingTaxiView>("showCar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showCar(car)
        }
    }

    /**
     * All three arguments are stored in one command, so a replay always delivers them together as
     * they were at call time.
     */
    override fun showOrder(order: Order, carData: CarData?, predvPrice: String?) {
        val command = ShowOrderCommand(
            order,
            carData,
            predvPrice
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrder(order, carData, predvPrice) }

        viewCommands.afterApply(command)
    }

    /**
     * The two nullable fields are forwarded without checks, so the view must handle null for them.
     */
    inner class ShowOrderCommand(
        @JvmField val order: Order,
        @JvmField val carData: CarData?,
        @JvmField val predvPrice: String?
    ) : ViewCommand<TrackingTaxiView>("showOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showOrder(order, carData, predvPrice)
        }
    }

    override fun showCallDialog(typeList: List<Pair<String, String>>) {
        val command = ShowCallDialogCommand(
            typeList
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCallDialog(typeList) }

        viewCommands.afterApply(command)
    }

    inner class ShowCallDialogCommand(
        @JvmField val typeList: List<Pair<String, String>>
    ) : ViewCommand<TrackingTaxiView>("showCallDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.showCallDialog(typeList)
        }
    }

    /**
     * If no view is attached, the call is deferred until one attaches and is then started once.
     */
    override fun startCall(pair: Pair<String, String>) {
        val command = StartCallCommand(
            pair
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startCall(pair) }

        viewCommands.afterApply(command)
    }

    inner class StartCallCommand(
        @JvmField val pair: Pair<String, String>
    ) : ViewCommand<TrackingTaxiView>("startCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.startCall(pair)
        }
    }

    /**
     * The processing flag and the nullable request id travel in one command, so they cannot be
     * replayed separately.
     */
    override fun initCheckingUpdateOrder(processing: Boolean, requestId: String?) {
        val command = InitCheckingUpdateOrderCommand(
            processing,
            requestId
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initCheckingUpdateOrder(processing, requestId) }

        viewCommands.afterApply(command)
    }

    inner class InitCheckingUpdateOrderCommand(
        @JvmField val processing: Boolean,
        @JvmField val requestId: String?
    ) : ViewCommand<TrackingTaxiView>("initCheckingUpdateOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.initCheckingUpdateOrder(processing, requestId)
        }
    }

    /**
     * Only the processing flag is passed; a later call does not replace an earlier undelivered
     * one, so both are queued and replayed in order.
     */
    override fun initCheckingOrderInfo(processing: Boolean) {
        val command = InitCheckingOrderInfoCommand(
            processing
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initCheckingOrderInfo(processing) }

        viewCommands.afterApply(command)
    }

    inner class InitCheckingOrderInfoCommand(
        @JvmField val processing: Boolean
    ) : ViewCommand<TrackingTaxiView>("initCheckingOrderInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TrackingTaxiView) {
            view.initCheckingOrderInfo(processing)
        }
    }

    /**
     * Profile is required while order and tariff may be null; all three are forwarded to each
     * attached view unchanged.
     */
    override fun initVars(profile: Profile, order: Order?, tariff: Tariff?) {
        val command = InitVarsCommand(
            profile,
            order,
            tariff
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initVars(profile, order, tariff) }

        viewCommands.afterApply(command)
    }

    inner class InitVarsCommand(
        @JvmField val profile: Profile,
        @JvmField val order: Order?,
        @JvmField val tariff: Tariff?
    ) : ViewCommand<TrackingTaxiView>("initVars", OneExecutionStateStrategy::class.java) {
        /**
         * Replays the stored values to a view that attached after the call.
         */
        override fun apply(view: TrackingTaxiView) {
            view.initVars(profile, order, tariff)
        }
    }

}

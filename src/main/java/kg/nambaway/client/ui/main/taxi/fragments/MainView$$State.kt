/*
 * Records every call made on MainView as a Moxy command and passes it on to each attached view. A
 * view that attaches later, for example after the screen is recreated, is brought up to date by
 * replaying the queue. Each method follows the same order: it builds a command holding its
 * arguments and hands it to viewCommands.beforeApply so the strategy updates the queue. It stops
 * there if no view is attached; otherwise it calls the same method on every view and ends with
 * afterApply. Every command uses AddToEndSingleStrategy, so the queue keeps only the newest
 * command of each command class, at the end.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Presenters talk to this object instead of the real view. MvpViewState owns the views collection
 * and the viewCommands queue, and on attach it replays the queue through each command's apply. The
 * inner command classes hold their arguments by reference. Lists passed in are therefore replayed
 * as the same instances, and any later change to a mutable list shows up on replay.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {
    /**
     * The string "init" is only the command's tag, because this strategy matches queued commands
     * by class. A second init call drops the earlier InitCommand and appends the new one, and a
     * view that reattaches runs init again during replay.
     */
    inner class InitCommand : ViewCommand<MainView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.init()
        }

    }

    override fun init() {
        val command = InitCommand()
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. In that case the call is only recorded and is delivered on the next attach.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply; for AddToEndSingleStrategy that step does not
        // change the queue.
        if (hasNotView()) return
        // Calls the views directly rather than through command.apply; both paths reach the same
        // method with the same arguments.
        for (view in views) view.init()
        viewCommands.afterApply(command)
    }

    /**
     * This command stays queued after it runs, so a view that attaches again receives
     * onFirstLaunch again on replay.
     */
    inner class OnFirstLaunchCommand : ViewCommand<MainView>("onFirstLaunch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onFirstLaunch()
        }

    }

    override fun onFirstLaunch() {
        val command = OnFirstLaunchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFirstLaunch()
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments. Like the other argument-free commands, it is replayed on every later
     * attach once it has been called.
     */
    inner class PrepareCarsRequestCommand : ViewCommand<MainView>("prepareCarsRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.prepareCarsRequest()
        }

    }

    override fun prepareCarsRequest() {
        val command = PrepareCarsRequestCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.prepareCarsRequest()
        viewCommands.afterApply(command)
    }

    /**
     * ShowProfileCommand and the next class share the tag "showProfile" but are different classes,
     * so one of each can sit in the queue at once. For example, calls showProfile(p1), then
     * showProfile(p1, d), then showProfile(p2) leave the queue as the two-argument command
     * followed by ShowProfileCommand(p2), and replay calls them in that order.
     */
    inner class ShowProfileCommand(val profile: Profile) : ViewCommand<MainView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showProfile(profile)
        }

    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProfile(profile)
        viewCommands.afterApply(command)
    }

    /**
     * Separate class for the two-argument showProfile overload. It replaces only an earlier
     * command of this same class, never a queued ShowProfileCommand.
     */
    inner class ShowProfileWithCompanyDescriptionCommand(val profile: Profile, val companyDescription: String) : ViewCommand<MainView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showProfile(profile, companyDescription)
        }

    }

    override fun showProfile(profile: Profile, companyDescription: String) {
        val command = ShowProfileWithCompanyDescriptionCommand(profile, companyDescription)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProfile(profile, companyDescription)
        viewCommands.afterApply(command)
    }

    inner class ShowOrderCommand(val order: Order) : ViewCommand<MainView>("showOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showOrder(order)
        }

    }

    override fun showOrder(order: Order) {
        val command = ShowOrderCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrder(order)
        viewCommands.afterApply(command)
    }

    /**
     * Both Doubles are passed on unchanged. Only the newest pair is replayed, so a reattached view
     * sees the last summary sent, not every update.
     */
    inner class ShowOrderSummaryDataCommand(val summaryTime: Double, val summaryDistance: Double) : ViewCommand<MainView>("showOrderSummaryData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showOrderSummaryData(summaryTime, summaryDistance)
        }

    }

    override fun showOrderSummaryData(summaryTime: Double, summaryDistance: Double) {
        val command = ShowOrderSummaryDataCommand(summaryTime, summaryDistance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrderSummaryData(summaryTime, summaryDistance)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list instance, so replay shows whatever that list holds at attach time if the
     * caller's list is mutable.
     */
    inner class ShowCarListCommand(val carList: List<Car>) : ViewCommand<MainView>("showCarList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showCarList(carList)
        }

    }

    override fun showCarList(carList: List<Car>) {
        val command = ShowCarListCommand(carList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCarList(carList)
        viewCommands.afterApply(command)
    }

    /**
     * Each Pair couples a Boolean with a TariffGroup. The list is stored as given and replayed in
     * the same order.
     */
    inner class ShowTariffGroupListCommand(val tariffGroupList: List<Pair<Boolean, TariffGroup>>) : ViewCommand<MainView>("showTariffGroupList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTariffGroupList(tariffGroupList)
        }

    }

    override fun showTariffGroupList(tariffGroupList: List<Pair<Boolean, TariffGroup>>) {
        val command = ShowTariffGroupListCommand(tariffGroupList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTariffGroupList(tariffGroupList)
        viewCommands.afterApply(command)
    }

    /**
     * A later showTariffGroup call replaces this command; it does not touch a queued
     * ShowTariffGroupListCommand, which is a different class.
     */
    inner class ShowTariffGroupCommand(val tariffGroup: TariffGroup) : ViewCommand<MainView>("showTariffGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTariffGroup(tariffGroup)
        }

    }

    override fun showTariffGroup(tariffGroup: TariffGroup) {
        val command = ShowTariffGroupCommand(tariffGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTariffGroup(tariffGroup)
        viewCommands.afterApply(command)
    }

    /**
     * isLongNames is kept with the list, so replay applies the same flag that the last live call
     * used.
     */
    inner class ShowTariffListCommand(val tariffList: List<Tariff>, val isLongNames: Boolean) : ViewCommand<MainView>("showTariffList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTariffList(tariffList, isLongNames)
        }

    }

    override fun showTariffList(tariffList: List<Tariff>, isLongNames: Boolean) {
        val command = ShowTariffListCommand(tariffList, isLongNames)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTariffList(tariffList, isLongNames)
        viewCommands.afterApply(command)
    }

    /**
     * performRequests is stored and replayed as well. A reattaching view therefore gets the flag
     * from the last live call, and requests run again if it was true.
     */
    inner class ShowTariffCommand(val tariff: Tariff, val performRequests: Boolean) : ViewCommand<MainView>("showTariff", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTariff(tariff, performRequests)
        }

    }

    override fun showTariff(tariff: Tariff, performRequests: Boolean) {
        val command = ShowTariffCommand(tariff, performRequests)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTariff(tariff, performRequests)
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel together; only the newest pair survives in the queue.
     */
    inner class ShowTariffOptionsAllowedCommand(val allowed: Boolean, val hasSelectedOptions: Boolean) : ViewCommand<MainView>("showTariffOptionsAllowed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTariffOptionsAllowed(allowed, hasSelectedOptions)
        }

    }

    override fun showTariffOptionsAllowed(allowed: Boolean, hasSelectedOptions: Boolean) {
        val command = ShowTariffOptionsAllowedCommand(allowed, hasSelectedOptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTariffOptionsAllowed(allowed, hasSelectedOptions)
        viewCommands.afterApply(command)
    }

    /**
     * The address list and isShouldCostRequest are replayed together. If the flag was true on the
     * last call, a reattached view receives true again.
     */
    inner class ShowAddressListCommand(val addressList: List<Address>, val isShouldCostRequest: Boolean) : ViewCommand<MainView>("showAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showAddressList(addressList, isShouldCostRequest)
        }

    }

    override fun showAddressList(addressList: List<Address>, isShouldCostRequest: Boolean) {
        val command = ShowAddressListCommand(addressList, isShouldCostRequest)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showAddressList(addressList, isShouldCostRequest)
        viewCommands.afterApply(command)
    }

    /**
     * The Int list is kept by reference; an empty list is stored and replayed like any other.
     */
    inner class ShowCarsDurationCommand(val durationList: List<Int>) : ViewCommand<MainView>("showCarsDuration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showCarsDuration(durationList)
        }

    }

    override fun showCarsDuration(durationList: List<Int>) {
        val command = ShowCarsDurationCommand(durationList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCarsDuration(durationList)
        viewCommands.afterApply(command)
    }

    /**
     * Holds five values, and offeredPrice may be null, in which case it is replayed as null. The
     * command stays queued, so a view that reattaches starts tracking again with the values from
     * the last call.
     */
    inner class StartTrackingCommand(val orderId: String, val orderNumber: String, val orderType: String, val orderStatus: String, val offeredPrice: String?) : ViewCommand<MainView>("startTracking", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.startTracking(orderId, orderNumber, orderType, orderStatus, offeredPrice)
        }

    }

    override fun startTracking(orderId: String, orderNumber: String, orderType: String, orderStatus: String, offeredPrice: String?) {
        val command = StartTrackingCommand(orderId, orderNumber, orderType, orderStatus, offeredPrice)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.startTracking(orderId, orderNumber, orderType, orderStatus, offeredPrice)
        viewCommands.afterApply(command)
    }

    /**
     * Independent of ShowAddressListCommand: both can be queued, and they replay in the order of
     * their latest calls.
     */
    inner class UpdateAddressBlockCommand(val addressList: List<Address>) : ViewCommand<MainView>("updateAddressBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateAddressBlock(addressList)
        }

    }

    override fun updateAddressBlock(addressList: List<Address>) {
        val command = UpdateAddressBlockCommand(addressList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateAddressBlock(addressList)
        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent PaymentType is replayed.
     */
    inner class ShowPaymentCommand(val payment: PaymentType) : ViewCommand<MainView>("showPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showPayment(payment)
        }

    }

    override fun showPayment(payment: PaymentType) {
        val command = ShowPaymentCommand(payment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPayment(payment)
        viewCommands.afterApply(command)
    }

    /**
     * Each new ScreenState replaces the previous one in the queue, so replay restores only the
     * last state.
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState) : ViewCommand<MainView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showScreenState(screenState)
        }

    }

    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showScreenState(screenState)
        viewCommands.afterApply(command)
    }

    /**
     * The whole route may be null, and when it is present its second list may be null. Both nulls
     * are stored and replayed as they are, and the MutableLists are kept by reference.
     */
    inner class ShowRouteLineCommand(val routeLine: Pair<out MutableList<RouteLinePoint>, out MutableList<LatLng>?>?) : ViewCommand<MainView>("showRouteLine", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showRouteLine(routeLine)
        }

    }

    override fun showRouteLine(routeLine: Pair<out MutableList<RouteLinePoint>, out MutableList<LatLng>?>?) {
        val command = ShowRouteLineCommand(routeLine)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRouteLine(routeLine)
        viewCommands.afterApply(command)
    }

    /**
     * Holds a Boolean paired with a nested Boolean and String pair. Only the newest marker value
     * is kept, whatever its contents.
     */
    inner class ShowMarkerCommand(val marker: Pair<Boolean, Pair<Boolean, String>>) : ViewCommand<MainView>("showMarker", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showMarker(marker)
        }

    }

    override fun showMarker(marker: Pair<Boolean, Pair<Boolean, String>>) {
        val command = ShowMarkerCommand(marker)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMarker(marker)
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. Once called, it stays queued and is replayed on every later attach.
     */
    inner class ShowOrderCreationWarningCommand : ViewCommand<MainView>("showOrderCreationWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showOrderCreationWarning()
        }

    }

    override fun showOrderCreationWarning() {
        val command = ShowOrderCreationWarningCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrderCreationWarning()
        viewCommands.afterApply(command)
    }

    /**
     * Both flags are replayed. A view that reattaches runs initCheckingOrderInfo again with the
     * last processing and shouldStartTracking values.
     */
    inner class InitCheckingOrderInfoCommand(val processing: Boolean, val shouldStartTracking: Boolean) : ViewCommand<MainView>("initCheckingOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.initCheckingOrderInfo(processing, shouldStartTracking)
        }

    }

    override fun initCheckingOrderInfo(processing: Boolean, shouldStartTracking: Boolean) {
        val command = InitCheckingOrderInfoCommand(processing, shouldStartTracking)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.initCheckingOrderInfo(processing, shouldStartTracking)
        viewCommands.afterApply(command)
    }
}

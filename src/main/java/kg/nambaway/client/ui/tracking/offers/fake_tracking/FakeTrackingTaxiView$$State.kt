/*
 * Queues and forwards every call made on the tracking screen's view interface, keeping the newest
 * copy of most calls for screens that attach later. Each override builds a command holding its
 * arguments and passes it through the command queue, where the strategy keeps or drops it. It then
 * calls the same method on all attached views. Seven commands use AddToEndSingleStrategy and are
 * replayed on attach, and three use SkipStrategy and take effect only at the moment of the call.
 */
package kg.nambaway.client.ui.tracking.offers.fake_tracking

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override runs the same steps in the same order: build the command, queue it, return if
 * detached, deliver, then finish. Queuing first is what lets a detached call still reach the
 * screen later.
 */
class `FakeTrackingTaxiView$$State` : MvpViewState<FakeTrackingTaxiView>(), FakeTrackingTaxiView {
    override fun showAddressList(addressList: List<Address>, withRipple: Boolean) {
        val command = ShowAddressListCommand(addressList, withRipple)
        viewCommands.beforeApply(command)
        // hasNotView() is true when no view is attached; by then beforeApply has already stored
        // the command or, under SkipStrategy, left the queue unchanged.
        if (hasNotView()) return
        views.forEach { view ->
            view.showAddressList(addressList, withRipple)
        }
        // This line is reached only after delivery to at least one view. For
        // AddToEndSingleStrategy and SkipStrategy it makes no further change to the queue.
        viewCommands.afterApply(command)
    }

    /**
     * withRipple is stored alongside the list, so a replay after reattachment repeats the ripple
     * choice of the most recent call.
     */
    inner class ShowAddressListCommand(val addressList: List<Address>, val withRipple: Boolean) :
        ViewCommand<FakeTrackingTaxiView>("showAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showAddressList(addressList, withRipple)
        }
    }

    override fun showOrder(order: Order) {
        val command = ShowOrderCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showOrder(order)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderCommand(val order: Order) :
        ViewCommand<FakeTrackingTaxiView>("showOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showOrder(order)
        }
    }

    override fun initVars(profile: Profile, order: Order?) {
        val command = InitVarsCommand(profile, order)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.initVars(profile, order)
        }
        viewCommands.afterApply(command)
    }

    /**
     * order is nullable and the null is kept as given. A later initVars(profile, null) therefore
     * replaces an earlier queued call that carried an order.
     */
    inner class InitVarsCommand(val profile: Profile, val order: Order?) :
        ViewCommand<FakeTrackingTaxiView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.initVars(profile, order)
        }
    }

    override fun initCheckingUpdateOrder(processing: Boolean, requestId: String?) {
        val command = InitCheckingUpdateOrderCommand(processing, requestId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.initCheckingUpdateOrder(processing, requestId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest pair is replayed. For example, (true, "r1") followed by (false, null) leaves
     * just (false, null) in the queue for a view that attaches afterwards.
     */
    inner class InitCheckingUpdateOrderCommand(
        val processing: Boolean,
        val requestId: String?
    ) :
        ViewCommand<FakeTrackingTaxiView>(
            "initCheckingUpdateOrder",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.initCheckingUpdateOrder(processing, requestId)
        }
    }

    override fun initCheckingOrderInfo(processing: Boolean) {
        val command = InitCheckingOrderInfoCommand(processing)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.initCheckingOrderInfo(processing)
        }
        viewCommands.afterApply(command)
    }

    inner class InitCheckingOrderInfoCommand(val processing: Boolean) :
        ViewCommand<FakeTrackingTaxiView>(
            "initCheckingOrderInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.initCheckingOrderInfo(processing)
        }
    }

    /**
     * This command carries no arguments and uses SkipStrategy, so it works only as an immediate
     * signal; with no view attached, the call has no effect at all.
     */
    override fun showOfferList() {
        val command = ShowOfferListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showOfferList()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOfferListCommand :
        ViewCommand<FakeTrackingTaxiView>("showOfferList", SkipStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showOfferList()
        }
    }

    override fun showChangeButtonState(enabled: Boolean) {
        val command = ShowChangeButtonStateCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showChangeButtonState(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The enabled flag is not queued, so a view attaching later gets no enabled value from this
     * call.
     */
    inner class ShowChangeButtonStateCommand(val enabled: Boolean) :
        ViewCommand<FakeTrackingTaxiView>("showChangeButtonState", SkipStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showChangeButtonState(enabled)
        }
    }

    /**
     * A null price is stored like any other value and, being newest, replaces a price queued
     * earlier.
     */
    override fun showOfferedPrice(offeredPrice: String?) {
        val command = ShowOfferedPriceCommand(offeredPrice)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showOfferedPrice(offeredPrice)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOfferedPriceCommand(val offeredPrice: String?) :
        ViewCommand<FakeTrackingTaxiView>("showOfferedPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showOfferedPrice(offeredPrice)
        }
    }

    override fun showRejectButton(show: Boolean) {
        val command = ShowRejectButtonCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showRejectButton(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRejectButtonCommand(val show: Boolean) :
        ViewCommand<FakeTrackingTaxiView>("showRejectButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showRejectButton(show)
        }
    }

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
     * Unlike the offer-list view state, showScreenState here uses SkipStrategy, so a screen state
     * sent while detached is dropped rather than replayed.
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<FakeTrackingTaxiView>("showScreenState", SkipStrategy::class.java) {
        override fun apply(view: FakeTrackingTaxiView) {
            view.showScreenState(screenState)
        }
    }
}

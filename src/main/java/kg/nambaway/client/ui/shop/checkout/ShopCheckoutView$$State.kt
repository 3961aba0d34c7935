/*
 * Moxy view state for the checkout screen. Each view method wraps its arguments in a command,
 * registers it with viewCommands, forwards the call to every attached view, and then calls
 * afterApply. Every command uses AddToEndSingleStrategy, which drops an earlier queued command of
 * the same kind and appends the new one. As a result, a view that attaches later is replayed only
 * the latest call of each method. A call made while no view is attached is still queued and
 * delivered on attach.
 */
package kg.nambaway.client.ui.shop.checkout

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Presenters call this object as though it were the view; it relays each call to the
 * ShopCheckoutView instances held in views.
 */
open class `ShopCheckoutView$$State` : MvpViewState<ShopCheckoutView>(), ShopCheckoutView {


    /**
     * @see [ShopCheckoutView.showBonusUpdateState]
     */
    inner class ShowBonusUpdateStateCommand(val screenState: ScreenState) :
        ViewCommand<ShopCheckoutView>("showBonusUpdateState", AddToEndSingleStrategy::class.java) {

        /**
         * Moxy calls apply when it replays the queued command to a view that attaches later, so it
         * repeats the original call with the stored arguments.
         */
        override fun apply(view: ShopCheckoutView) {
            view.showBonusUpdateState(screenState)
        }
    }
    /**
     * The command is queued before the early return, so a call made with no view attached is not
     * lost.
     */
    override fun showBonusUpdateState(screenState: ScreenState) {
        val command = ShowBonusUpdateStateCommand(screenState)
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and the queued command waits for the next
        // attach.
        if (hasNotView()) return

        // Views that are already attached get the call directly rather than through apply.
        views.forEach { it.showBonusUpdateState(screenState) }

        // afterApply runs only once the attached views have received the call; the early return
        // above skips it.
        viewCommands.afterApply(command)

    }

    /**
     * @see [ShopCheckoutView.showWarning]
     */
    inner class ShowWarningCommand(val text: String) :
        ViewCommand<ShopCheckoutView>("showWarning", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showWarning(text)
        }
    }
    /**
     * A warning is kept as state: a newer text replaces the older one in the queue, and the latest
     * text is shown again to a view that reattaches.
     */
    override fun showWarning(text: String) {
        val command = ShowWarningCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWarning(text) }

        viewCommands.afterApply(command)

    }

    /**
     * @see [ShopCheckoutView.showScreenState]
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<ShopCheckoutView>("showScreenState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showScreenState(screenState)
        }
    }
    /**
     * This command is a separate kind from the bonus one, so both screen states stay queued even
     * though they take the same ScreenState type.
     */
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showScreenState(screenState) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showProfile]
     */
    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<ShopCheckoutView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showProfile(profile)
        }
    }
    /**
     * The stored Profile object is what gets replayed, so a reattached view receives the latest
     * profile that was passed in.
     */
    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProfile(profile) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.startTracking]
     */
    inner class StartTrackingCommand(val orderId:String, val orderNumber:String, val orderType:String)
        : ViewCommand<ShopCheckoutView>("startTracking", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.startTracking(orderId, orderNumber, orderType)
        }
    }
    /**
     * All three ids are stored together, and the latest tracking request is replayed to each view
     * that attaches afterwards.
     */
    override fun startTracking(orderId:String, orderNumber:String, orderType:String) {
        val command = StartTrackingCommand(orderId, orderNumber, orderType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startTracking(orderId, orderNumber, orderType) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showDeliveryType]
     */
    inner class ShowDeliveryTypeCommand(val deliveryType: String) :
        ViewCommand<ShopCheckoutView>("showDeliveryType", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showDeliveryType(deliveryType)
        }
    }
    /**
     * Only the most recent delivery type survives in the queue.
     */
    override fun showDeliveryType(deliveryType: String) {
        val command = ShowDeliveryTypeCommand(deliveryType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDeliveryType(deliveryType) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showPassenger]
     */
    inner class ShowPassengerCommand(val orderForYourself: Boolean, val passenger: Passenger?) :
        ViewCommand<ShopCheckoutView>("showPassenger", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showPassenger(orderForYourself, passenger)
        }
    }
    /**
     * A null passenger is stored and replayed as is, together with orderForYourself, so both reach
     * the view in the same call.
     */
    override fun showPassenger(orderForYourself: Boolean, passenger: Passenger?) {
        val command = ShowPassengerCommand(orderForYourself, passenger)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPassenger(orderForYourself, passenger) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showPayment]
     */
    inner class ShowPaymentCommand(val payment: PaymentType) :
        ViewCommand<ShopCheckoutView>("showPayment", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showPayment(payment)
        }
    }
    /**
     * The latest payment type replaces any earlier one that is still queued.
     */
    override fun showPayment(payment: PaymentType) {
        val command = ShowPaymentCommand(payment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPayment(payment) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showOrderCreationWarning]
     */
    inner class ShowOrderCreationWarningCommand :
        ViewCommand<ShopCheckoutView>("showOrderCreationWarning", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showOrderCreationWarning()
        }
    }
    /**
     * This command carries no data, and the queue holds at most one of it however often it is
     * called.
     */
    override fun showOrderCreationWarning() {
        val command = ShowOrderCreationWarningCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderCreationWarning() }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showOrder]
     */
    inner class ShowOrderCommand(val order: Order) :
        ViewCommand<ShopCheckoutView>("showOrder", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showOrder(order)
        }
    }
    /**
     * A newer order replaces the queued one, so a reattached view sees only the last order that
     * was shown.
     */
    override fun showOrder(order: Order) {
        val command = ShowOrderCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrder(order) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.showOrderTime]
     */
    inner class ShowOrderTimeCommand(val orderTime: String, val isToday: Boolean) :
        ViewCommand<ShopCheckoutView>("showOrderTime", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.showOrderTime(orderTime, isToday)
        }
    }
    /**
     * The time and the isToday flag share one command, so a replay restores them as a pair.
     */
    override fun showOrderTime(orderTime: String, isToday: Boolean) {
        val command = ShowOrderTimeCommand(orderTime, isToday)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderTime(orderTime, isToday) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.initCheckingOrderInfo]
     */
    inner class InitCheckingOrderInfoCommand(val processing: Boolean, val shouldStartTracking: Boolean) :
        ViewCommand<ShopCheckoutView>("initCheckingOrderInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.initCheckingOrderInfo(processing, shouldStartTracking)
        }
    }
    /**
     * Both flags are kept in one command, so a replay cannot show processing from one call with
     * shouldStartTracking from another.
     */
    override fun initCheckingOrderInfo(processing: Boolean, shouldStartTracking: Boolean) {
        val command = InitCheckingOrderInfoCommand(processing, shouldStartTracking)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initCheckingOrderInfo(processing, shouldStartTracking) }

        viewCommands.afterApply(command)
    }

    /**
     * @see [ShopCheckoutView.initVars]
     */
    inner class InitVarsCommand(val profile: Profile, val order: Order, val address: Address, val tariff: Tariff) :
        ViewCommand<ShopCheckoutView>("initVars", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopCheckoutView) {
            view.initVars(profile, order, address, tariff)
        }
    }
    /**
     * All four values travel in one command, so a newer call replaces the profile, order, address
     * and tariff at once.
     */
    override fun initVars(profile: Profile, order: Order, address: Address, tariff: Tariff) {
        val command = InitVarsCommand(profile, order, address, tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initVars(profile, order, address,tariff) }

        viewCommands.afterApply(command)
    }

}

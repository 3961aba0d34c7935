/*
 * Records each ProductDialogView call as a command and delivers it to the attached views. Every
 * interface method follows one path. It wraps its arguments in a matching inner command and passes
 * it to viewCommands.beforeApply so the command's strategy can queue it. It returns early when no
 * view is attached; otherwise it calls the same method on each view and then calls afterApply. The
 * queue is what a view attached later is restored from, so a call made while no view is present
 * still reaches the next view.
 */
package kg.nambaway.client.ui.shop.product

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.tariff.Tariff
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ProductDialogViewState : MvpViewState<ProductDialogView>(), ProductDialogView {
    override fun initVars(profile: Profile, product: Product, tariff: Tariff) {
        val command =
            InitVarsCommand(profile, product, tariff)
        // beforeApply runs before the no-view check, so the command is queued even when nobody can
        // receive it yet.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly, and the queued command is used only to replay
        // state to a view that attaches later.
        for (view in views) {
            view.initVars(profile, product, tariff)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, showProduct(A) followed by showProduct(B) before any view attaches leaves only
     * B queued, so the new view shows B.
     */
    override fun showProduct(receivedProduct: Product) {
        val command =
            ShowProductCommand(
                receivedProduct
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProduct(receivedProduct)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments travel in one command, so a restored view gets typeIndex and isSaved
     * from the same call as the cart item.
     */
    override fun showCartItem(cartItem: CartItem, typeIndex: Int, isSaved: Boolean) {
        val command =
            ShowCartItemCommand(
                cartItem, typeIndex, isSaved
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCartItem(cartItem, typeIndex, isSaved)
        }
        viewCommands.afterApply(command)
    }

    override fun showCutlery(cartItem: CartItem) {
        val command =
            ShowCutleryCommand(
                cartItem
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCutlery(cartItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags are stored together, so a later call replaces the pair and never just one flag.
     */
    override fun changeQuantityState(isMinusEnabled: Boolean, isPlusEnabled: Boolean) {
        val command =
            ChangeQuantityStateCommand(
                isMinusEnabled,
                isPlusEnabled
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeQuantityState(isMinusEnabled, isPlusEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If quantity 1 and then 2 are sent while detached, a restored view shows only 2.
     */
    override fun showQuantity(quantity: Int) {
        val command =
            ShowQuantityCommand(quantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showQuantity(quantity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list it was given, and the replay passes that same list to the view.
     */
    override fun showAdditives(checkedAdditiveList: List<Additive>) {
        val command =
            ShowAdditivesCommand(
                checkedAdditiveList
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAdditives(checkedAdditiveList)
        }
        viewCommands.afterApply(command)
    }

    override fun showCost(cost: Double) {
        val command =
            ShowCostCommand(
                cost
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCost(cost)
        }
        viewCommands.afterApply(command)
    }

    override fun enableButton(enable: Boolean, isSaved: Boolean) {
        val command =
            EnableButtonCommand(
                enable,
                isSaved
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableButton(enable, isSaved)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This result is delivered and then dropped, unlike the display methods, whose latest command
     * stays queued.
     */
    override fun onUpdatedProduct(
        isDeleted: Boolean,
        withDismiss: Boolean,
        refreshCostRequired: Boolean,
        count: Int
    ) {
        val command =
            OnUpdatedProductCommand(
                isDeleted,
                withDismiss,
                refreshCostRequired,
                count
            )
        // The early return skips afterApply, which keeps an undelivered result queued until the
        // next view attaches, receives it once, and it is removed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onUpdatedProduct(isDeleted, withDismiss, refreshCostRequired, count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command pairs the method name with a strategy class and forwards its saved arguments to
     * the view in apply.
     */
    inner class InitVarsCommand(val profile: Profile, val product: Product, val tariff: Tariff) :
        ViewCommand<ProductDialogView>(
            "initVars",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.initVars(profile, product, tariff)
        }
    }

    inner class ShowProductCommand(val receivedProduct: Product) :
        ViewCommand<ProductDialogView>(
            "showProduct",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.showProduct(
                receivedProduct
            )
        }
    }

    inner class ShowCartItemCommand(val cartItem: CartItem, val typeIndex: Int, val isSaved: Boolean) :
        ViewCommand<ProductDialogView>(
            "showCartItem",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.showCartItem(cartItem, typeIndex, isSaved)
        }
    }

    inner class ShowCutleryCommand(val cartItem: CartItem) :
        ViewCommand<ProductDialogView>(
            "showCutlery",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.showCutlery(cartItem)
        }
    }

    inner class ChangeQuantityStateCommand(val isMinusEnabled: Boolean, val isPlusEnabled: Boolean) :
        ViewCommand<ProductDialogView>(
            "changeQuantityState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.changeQuantityState(isMinusEnabled,
                isPlusEnabled
            )
        }
    }

    inner class ShowQuantityCommand(val quantity: Int) :
        ViewCommand<ProductDialogView>(
            "showQuantity",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.showQuantity(quantity
            )
        }
    }

    inner class ShowAdditivesCommand(val checkedAdditiveList: List<Additive>) :
        ViewCommand<ProductDialogView>(
            "showAdditives",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.showAdditives(checkedAdditiveList
            )
        }
    }

    inner class ShowCostCommand(val cost: Double) :
        ViewCommand<ProductDialogView>(
            "showCost",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.showCost(cost
            )
        }
    }

    inner class EnableButtonCommand(val enable: Boolean, val isSaved: Boolean) :
        ViewCommand<ProductDialogView>(
            "enableButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.enableButton(enable, isSaved
            )
        }
    }

    /**
     * This is the only command here using OneExecutionStateStrategy; every other command uses
     * AddToEndSingleStrategy.
     */
    inner class OnUpdatedProductCommand(val isDeleted: Boolean, val withDismiss: Boolean, val refreshCostRequired: Boolean, val count: Int) :
        ViewCommand<ProductDialogView>(
            "onUpdatedProduct",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(
            view: ProductDialogView
        ) {
            view.onUpdatedProduct(isDeleted, withDismiss, refreshCostRequired, count
            )
        }
    }
}

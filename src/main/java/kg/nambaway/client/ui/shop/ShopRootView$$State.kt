/*
 * Implements ShopRootView as a Moxy view state. Each method wraps its arguments in a command and
 * registers it with viewCommands, then forwards the call to every attached view and marks the
 * command as applied. Because every command uses AddToEndSingleStrategy, a newer command of the
 * same kind replaces the older one in the queue. A view that attaches later therefore receives
 * only the latest init values, button text, profile and state.
 */
package kg.nambaway.client.ui.shop

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ShopRootView$$State` : MvpViewState<ShopRootView>(), ShopRootView  {
    override fun initVars(profile: Profile, order: Order, tariff: Tariff) {
        val initVarsCommand = InitVarsCommand(profile, order, tariff)
        // The command is registered before the view check, so it stays queued for replay even when
        // no view is attached.
        viewCommands.beforeApply(initVarsCommand)

        // When no view is attached, the method returns here and afterApply is not called for this
        // command.
        if (hasNotView()) return

        for (view in views) {
            view.initVars(profile, order, tariff)
        }

        viewCommands.afterApply(initVarsCommand)
    }

    /**
     * Holds the arguments so the same call can be replayed to views that attach later.
     */
    inner class InitVarsCommand(val profile: Profile, val order: Order, val tariff: Tariff) : ViewCommand<ShopRootView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopRootView) {
            view.initVars(profile, order, tariff)
        }
    }

    override fun setBottomButtonText(text: String) {
        val setBottomButtonTextCommand = SetBottomButtonTextCommand(text)
        viewCommands.beforeApply(setBottomButtonTextCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setBottomButtonText(text)
        }

        viewCommands.afterApply(setBottomButtonTextCommand)
    }

    inner class SetBottomButtonTextCommand(val text: String) : ViewCommand<ShopRootView>("setBottomButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopRootView) {
            view.setBottomButtonText(text)
        }
    }

    override fun showProfile(profile: Profile) {
        val showProfileCommand = ShowProfileCommand(profile)
        viewCommands.beforeApply(showProfileCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProfile(profile)
        }

        viewCommands.afterApply(showProfileCommand)
    }

    inner class ShowProfileCommand(val profile: Profile) : ViewCommand<ShopRootView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopRootView) {
            view.showProfile(profile)
        }
    }

    override fun showState(text: String) {
        val showStateCommand = ShowStateCommand(text)
        viewCommands.beforeApply(showStateCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showState(text)
        }

        viewCommands.afterApply(showStateCommand)
    }

    inner class ShowStateCommand(val text: String) : ViewCommand<ShopRootView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopRootView) {
            view.showState(text)
        }
    }
}

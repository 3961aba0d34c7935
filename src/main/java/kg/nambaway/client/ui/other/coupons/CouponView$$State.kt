package kg.nambaway.client.ui.other.coupons

import kg.nambaway.client.data.model.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of CouponView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `CouponView$$State` : MvpViewState<CouponView>(), CouponView {
    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile)
        }
        viewCommands.afterApply(command)
    }

    inner class InitVarsCommand(val profile: Profile) :
        ViewCommand<CouponView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CouponView) {
            view.initVars(profile)
        }
    }
}

/*
 * Records the referral screen's calls as commands and forwards each one to all attached views.
 * Each method builds its command, lets the queue apply AddToEndSingleStrategy, and stops there if
 * no view is attached, so the call still reaches views that attach later. Since every command uses
 * that strategy, the queue holds one entry of each kind at most: after initReferral(r1),
 * showPromo(p) and initReferral(r2), a new view gets showPromo(p) and then initReferral(r2).
 */
package kg.nambaway.client.ui.other.referral

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of ReferralView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `ReferralView$$State` : MvpViewState<ReferralView>(), ReferralView {
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        // Queueing happens first, so the screen state is remembered even while no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScreenState(screenState)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null referral is stored in the command as it is and replayed unchanged.
     */
    override fun initVars(profile: Profile, referral: Referral?) {
        val command = InitVarsCommand(profile, referral)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile, referral)
        }
        viewCommands.afterApply(command)
    }

    override fun initReferral(referral: Referral?) {
        val command = InitReferralCommand(referral)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initReferral(referral)
        }
        viewCommands.afterApply(command)
    }

    override fun showPromo(promo: String) {
        val command = ShowPromoCommand(promo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPromo(promo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command captures its arguments and replays the matching method on a view passed in by
     * the queue.
     */
    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<ReferralView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralView) {
            view.showScreenState(screenState)
        }
    }

    inner class InitVarsCommand(val profile: Profile, val referral: Referral?) :
        ViewCommand<ReferralView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralView) {
            view.initVars(profile, referral)
        }
    }

    inner class InitReferralCommand(val referral: Referral?) :
        ViewCommand<ReferralView>("initReferral", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralView) {
            view.initReferral(referral)
        }
    }

    inner class ShowPromoCommand(val promo: String) :
        ViewCommand<ReferralView>("showPromo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralView) {
            view.showPromo(promo)
        }
    }
}

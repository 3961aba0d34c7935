/*
 * Lists the commands the referral presenter sends to its screen. Each uses AddToEndSingle, so a
 * re-attached view gets only the latest call of each command.
 */
package kg.nambaway.client.ui.other.referral

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ReferralView : MvpView {

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun initVars(profile: Profile, referral: Referral?)

    @AddToEndSingle
    fun initReferral(referral: Referral?)

    @AddToEndSingle
    fun showPromo(promo: String)

}

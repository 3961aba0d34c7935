/*
 * Moxy view contract for the coupon screen, with profile delivery as its one command.
 */
package kg.nambaway.client.ui.other.coupons

import kg.nambaway.client.data.model.Profile
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Интерфейс для работы с логикой
 *
 */
interface CouponView : MvpView {

    /**
     * AddToEndSingle keeps only the latest initVars call in the view state, so a reattached view
     * gets the newest profile once.
     */
    @AddToEndSingle
    fun initVars(profile: Profile)
}

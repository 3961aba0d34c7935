/*
 * Declares the shop screen's view calls; each is AddToEndSingle, so only the latest call of each
 * kind is replayed to a newly attached view.
 */
package kg.nambaway.client.ui.shop

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ShopRootView : MvpView  {
    @AddToEndSingle
    fun setBottomButtonText(text: String)
    @AddToEndSingle
    fun showState(state: String)
    @AddToEndSingle
    fun showProfile(profile: Profile)
    @AddToEndSingle
    fun initVars(profile: Profile, order: Order, tariff: Tariff)
}

/*
 * Declares the commands the cart presenter sends its screen: refresh the list, show a delivery
 * cost, and receive loaded data. Each uses AddToEndSingle, keeping only the latest call of each
 * kind for replay.
 */
package kg.nambaway.client.ui.shop.cart

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.tariff.Tariff

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CartView : MvpView {

    @AddToEndSingle
    fun notifyDataSetChanged()

    @AddToEndSingle
    fun showDeliveryCost(cost: Double)

    @AddToEndSingle
    fun initVars(profile: Profile, tariff: Tariff, order: Order, provider: Provider)

}

package kg.nambaway.client.ui.shop.product

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.tariff.Tariff
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every display method uses AddToEndSingle, so a view that attaches later receives only the most
 * recent call of each display method.
 */
interface ProductDialogView: MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile, product: Product, tariff: Tariff)

    @AddToEndSingle
    fun showProduct(receivedProduct: Product)

    @AddToEndSingle
    fun showCartItem(cartItem: CartItem, typeIndex: Int, isSaved: Boolean)

    @AddToEndSingle
    fun showCutlery(cartItem: CartItem)

    @AddToEndSingle
    fun changeQuantityState(isMinusEnabled: Boolean, isPlusEnabled: Boolean)

    @AddToEndSingle
    fun showQuantity(quantity: Int)

    @AddToEndSingle
    fun showAdditives(checkedAdditiveList: List<Additive>)

    @AddToEndSingle
    fun showCost(cost: Double)

    @AddToEndSingle
    fun enableButton(enable: Boolean, isSaved: Boolean)

    /**
     * Executed once, so the result is not delivered again to a view that
     * reattaches.
     */
    @OneExecution
    fun onUpdatedProduct(isDeleted: Boolean, withDismiss: Boolean, refreshCostRequired: Boolean, count: Int)
}

/*
 * Supplies a new CartViewState each time Moxy requests the view state for CartPresenter.
 */
package kg.nambaway.client.ui.shop.cart

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CartViewState()
    }
}

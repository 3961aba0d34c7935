/*
 * Hands Moxy a new OrdersViewState for OrdersPresenter; being open, subclasses may override
 * getViewState.
 */
package kg.nambaway.client.ui.orders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersPresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Each call returns a fresh `OrdersView$$State`.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OrdersViewState()

}

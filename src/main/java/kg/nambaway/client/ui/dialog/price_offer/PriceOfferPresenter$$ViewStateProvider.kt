/*
 * Gives moxy a new PriceOfferView$$State to act as the view state of PriceOfferPresenter.
 */
package kg.nambaway.client.ui.dialog.price_offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PriceOfferPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PriceOfferView$$State`()
    }
}

/*
 * Supplies Moxy with a new PromoCodeView$$State, the view state that buffers and replays the
 * promo-code presenter's view commands.
 */
package kg.nambaway.client.ui.dialog.promocode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PromoCodeView$$State`()
    }

}

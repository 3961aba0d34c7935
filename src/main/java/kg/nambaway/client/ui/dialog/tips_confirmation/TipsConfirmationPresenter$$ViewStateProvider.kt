/*
 * Gives Moxy a new TipsConfirmationView$$State to serve as the view state of each
 * TipsConfirmationPresenter.
 */
package kg.nambaway.client.ui.dialog.tips_confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TipsConfirmationPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TipsConfirmationView$$State`()
}

/*
 * Gives the presenter a new RejectCausesView$$State to record and replay its view calls.
 */
package kg.nambaway.client.ui.dialog.reject_causes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RejectCausesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RejectCausesView$$State`()
}

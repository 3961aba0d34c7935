/*
 * Gives Moxy the TariffDetailViewState that records and replays this presenter's view commands.
 */
package kg.nambaway.client.ui.dialog.tariff_detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TariffDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TariffDetailViewState()

}

/*
 * Supplies Moxy with a new WarningViewState for WarningPresenter's view commands.
 */
package kg.nambaway.client.ui.dialog.warning

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WarningPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WarningViewState()
}

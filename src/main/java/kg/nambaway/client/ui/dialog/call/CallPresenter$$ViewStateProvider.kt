/*
 * Gives Moxy a new CallViewState for CallPresenter, through which presenter commands reach
 * CallDialog.
 */
package kg.nambaway.client.ui.dialog.call

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CallViewState()
    }
}

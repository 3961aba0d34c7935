/*
 * Hands Moxy a new ReviewView$$State whenever a view state is requested.
 */
package kg.nambaway.client.ui.dialog.review

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ReviewView$$State`()
}

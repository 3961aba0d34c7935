/*
 * Supplies Moxy with a fresh WebPageViewState as the view state for WebPagePresenter.
 */
package kg.nambaway.client.ui.other.web_page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WebPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WebPageViewState()
}

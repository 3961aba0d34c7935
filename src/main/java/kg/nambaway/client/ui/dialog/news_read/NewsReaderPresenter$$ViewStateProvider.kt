/*
 * Hands Moxy a new NewsReaderView$$State, which becomes the viewState through which
 * NewsReaderPresenter's commands reach the dialog.
 */
package kg.nambaway.client.ui.dialog.news_read

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsReaderPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsReaderView$$State`()
    }
}

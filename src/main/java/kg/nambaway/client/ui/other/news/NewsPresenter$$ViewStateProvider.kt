/*
 * Supplies Moxy with a new NewsView$$State, which records and replays the commands sent to
 * NewsPresenter's view.
 */
package kg.nambaway.client.ui.other.news

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsView$$State`()
}

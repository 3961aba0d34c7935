/*
 * Tells the presenter's lifecycle to use MapView$$State as the state that buffers and replays view
 * commands.
 */
package kg.nambaway.client.ui.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MapView$$State`()
}

/*
 * Supplies Moxy with a new ProfileView$$State, which records ProfileView commands and replays
 * them.
 */
package kg.nambaway.client.ui.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`();
    }

}

/*
 * Supplies Moxy with a new LoginPhoneViewState whenever LoginPhonePresenter needs a view state.
 */
package kg.nambaway.client.ui.login.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginPhoneViewState()
    }
}

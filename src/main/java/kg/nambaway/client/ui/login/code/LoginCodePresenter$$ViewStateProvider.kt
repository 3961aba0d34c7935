package kg.nambaway.client.ui.login.code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by the presenter's name plus "$$ViewStateProvider" and takes a fresh
 * LoginCodeView$$State from it as the presenter's viewState.
 */
class `LoginCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginCodeView$$State`()
    }
}

package kg.nambaway.client.ui.main.provider

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by the presenter's name plus "$$ViewStateProvider" and takes a fresh
 * MainProviderViewState from it as the presenter's viewState.
 */
class `MainProviderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MainProviderViewState()
    }
}

package kg.nambaway.client.ui.other.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by the presenter's name plus "$$ViewStateProvider" and takes a fresh
 * SettingsViewState from it as the presenter's viewState.
 */
class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SettingsViewState()
    }
}

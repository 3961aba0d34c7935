package kg.nambaway.client.ui.other.country

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives CountryPresenter a fresh `CountryView$$State` as its viewState.
 */
class `CountryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CountryView$$State`()
}

package kg.nambaway.client.ui.shop.catalog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives CatalogPresenter a fresh `CatalogView$$State` as its viewState.
 */
class `CatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CatalogView$$State`()
}

package kg.nambaway.client.ui.dialog.wishes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
open class `OrderWishesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state instance for the presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderWishesView$$State`()
    }
}

/*
 * Supplies Moxy with a fresh DateSelectionView$$State whenever this presenter's view state is
 * requested.
 */
package kg.nambaway.client.ui.dialog.date_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DateSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DateSelectionView$$State`()
    }
}

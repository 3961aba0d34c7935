/*
 * Supplies Moxy with a new BonusSelectionViewState as the view state of BonusSelectionPresenter.
 */
package kg.nambaway.client.ui.dialog.bonus_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusSelectionViewState()
    }
}

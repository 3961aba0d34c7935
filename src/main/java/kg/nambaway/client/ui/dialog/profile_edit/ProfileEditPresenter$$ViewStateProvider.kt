/*
 * Supplies Moxy with a fresh ProfileEditView$$State that holds the commands for
 * ProfileEditPresenter's views.
 */
package kg.nambaway.client.ui.dialog.profile_edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileEditView$$State`()
    }
}

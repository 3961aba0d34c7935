/*
 * Gives Moxy a new ProviderInfoView$$State to buffer and replay the provider dialog's view
 * commands.
 */
package kg.nambaway.client.ui.dialog.provider_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProviderInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProviderInfoView$$State`()
    }

}

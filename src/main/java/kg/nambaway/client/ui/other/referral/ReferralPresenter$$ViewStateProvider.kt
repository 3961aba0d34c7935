package kg.nambaway.client.ui.other.referral

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives ReferralPresenter a fresh `ReferralView$$State` as its viewState.
 */
class `ReferralPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReferralView$$State`()
}

/*
 * Loads the service entries for a chosen withdraw type, then opens the payload screen for the
 * first entry inside the host's container fragment; any failure is reported on the view.
 */
package app.wallet.list

import veldalin.wallet.nambaone.R
import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.fragment.hosts.mixed.MixedFragmentHost as WithdrawTypeRouter
import app.wallet.list.toolbar.WithdrawPayloadFragment

internal suspend fun fetchService(presenter: WithdrawTypePresenter, withdrawType: WithdrawType) {
    try {

        (presenter.view as WithdrawTypeFragment?)?.showLoading(true)

        val servicesId = withdrawType.servicesId
        val spps = presenter.interactor.loadSpps(servicesId)
        // An empty list makes the !! throw, and the catch below reports that through the view.
        val spp = spps.firstOrNull()!!
        val id = spp.id

        (presenter.view as WithdrawTypeFragment?)?.showLoading(false)
        (presenter.view as WithdrawTypeFragment?)?.let {
            // The payload screen goes into the router's host fragment, which also supplies the
            // title string.
            val containerFragment = (it.router as WithdrawTypeRouter).fragment
            containerFragment.replaceScreen(
                    fragment = WithdrawPayloadFragment.newInstance(id, containerFragment.getString(R.string.action_withdraw))
            )
        }
    } catch (e: Exception) {
        (presenter.view as BaseFragment?)?.reportError(e)
    }
}

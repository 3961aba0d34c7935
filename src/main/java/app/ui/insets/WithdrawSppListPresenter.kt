/*
 * Loads the services for a WithdrawType through SppInteractor in a coroutine and submits them to
 * the fragment's adapter, showing the loading state meanwhile.
 */
package app.ui.insets

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.list.WithdrawType
import kotlinx.coroutines.launch

class WithdrawSppListPresenter(
    private val withdrawInteractor: SppInteractor
) : BaseViewModel<WithdrawSppListView>(), ViewPresenter<WithdrawSppListView> {

    /**
     * Each view access is null-safe, so with no view attached the UI steps are skipped; any
     * exception goes to the fragment's reportError.
     */
    fun load(type: WithdrawType) = launch {
        try {
            (view as WithdrawSppListFragment?)?.showLoading(true)
            val servicesList = withdrawInteractor.loadSpps(type.servicesId)
            (view as WithdrawSppListFragment?)?.adapter?.submitItems(servicesList)
            (view as WithdrawSppListFragment?)?.showLoading(false)
        } catch (e: Exception) {
            (view as BaseFragment?)?.reportError(e)
        }
    }
}

/*
 * Presenter for the withdraw-type list: attaching a view fills its adapter with the WithdrawType
 * values, and checkMbankWithdraw passes a chosen type to fetchService, which uses this presenter's
 * view and interactor.
 */
package app.wallet.list

import kotlinx.coroutines.Job
import app.spp.gateway2.SppInteractor
import app.wallet.interactor.AnalyticsLogger as AnalyticsInteractor
import veldalin.wallet.nambaone.common.ui.mvp.BasePresenter
import app.ui.focus.BaseView
import veldalin.wallet.nambaone.common.ui.mvp.MvpPresenter

class WithdrawTypePresenter(
        val analyticsInteractor: AnalyticsInteractor,
        val interactor: SppInteractor
) : BasePresenter<WithdrawTypeView>(), MvpPresenter {

    var withdrawJob: Job? = null

    suspend fun checkMbankWithdraw(withdrawType: WithdrawType) = fetchService(this, withdrawType)

    /**
     * The view must be a WithdrawTypeFragment, or one of the two casts throws.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view as WithdrawTypeView)
        val set = WithdrawType.values().toList()

        (view as WithdrawTypeFragment).adapter.submitItems(set)

    }
}

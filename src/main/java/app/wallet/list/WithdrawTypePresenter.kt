package app.wallet.list

import kotlinx.coroutines.Job
import app.spp.gateway2.SppInteractor
import veldalin.wallet.nambaone.analytics.AnalyticsInteractor
import veldalin.wallet.nambaone.common.ui.mvp.BasePresenter
import app.ui.focus.BaseView
import veldalin.wallet.nambaone.common.ui.mvp.MvpPresenter

class WithdrawTypePresenter(
        val analyticsInteractor: AnalyticsInteractor,
        val interactor: SppInteractor
) : BasePresenter<WithdrawTypeView>(), MvpPresenter {

    private var job: Job? = null
    /**
     * The view must be a WithdrawTypeFragment, or the casts below throw ClassCastException.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view as WithdrawTypeView)
        // Lists every WithdrawType, in declaration order.
        val set = WithdrawType.values().toList()

        (view as WithdrawTypeFragment).adapter.submitItems(set)

    }
}

/*
 * Holds the analytics logger, the service interactor and the current MBANK load job that the
 * fragment's click handler uses. attachView casts the view to TransferTypeFragment and submits
 * every TransferType constant in declaration order.
 */
package app.wallet.insets.recycler

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import kotlinx.coroutines.Job

class TransferTypePresenter(
    val analyticsInteractor: AnalyticsLogger,
    val servicesInteractor: SppInteractor
) : BaseViewModel<TransferTypeView>(), ViewPresenter<TransferTypeView> {

    var loadingJob: Job? = null

    override fun attachView(view: TransferTypeView) {
        super.attachView(view)

        val items = TransferType.values().toList()
        (view as TransferTypeFragment).adapter.submitItems(items)
    }

}

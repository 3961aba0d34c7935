/*
 * Presenter for one category's services. Assigning its service list triggers list rendering
 * through ServicesChangeObserver, and every view attach restarts a job that fills the category
 * strip.
 */
package app.spp.insets.actionbar

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SppListPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val categoryId: String,
    val serviceInteractor: SppInteractor,
) : BaseViewModel<PaymentPreviewHost>(), ViewPresenter<PaymentPreviewHost> {

    private var loadJob: Job? = null

    /**
     * Starts empty, and each assignment, such as the one in SppLoadJob, redraws the lists.
     */
    var services by ServicesChangeObserver(ArrayList(), this)

    override fun attachView(view: PaymentPreviewHost) {
        super.attachView(view)

        // Cancelling first leaves only one attach job running when a view attaches again.
        loadJob?.cancel()
        loadJob = launch {
            SppAttachJob(this@SppListPresenter, view).run()
        }
    }
}

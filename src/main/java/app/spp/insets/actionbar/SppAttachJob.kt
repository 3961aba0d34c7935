/*
 * Fills the category strip when a view attaches, showing the gateway's cached categories whose
 * parent is the presenter's category.
 */
package app.spp.insets.actionbar

import app.spp.gateway.SppInMemoryGateway
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView

class SppAttachJob(
    private val presenter: SppListPresenter,
    private val view: PaymentPreviewHost,
) {
    suspend fun run() {
        // The categories are read once, so later changes to them are not picked up by this job.
        val categories = (presenter.serviceInteractor.localGateway as SppInMemoryGateway).categories.value
        (view as InsetsFragment).view?.findViewById<SppCategoryView>(R.id.providerView)!!
            .setItems(categories.filter { it.parentGuid == presenter.categoryId })
    }
}

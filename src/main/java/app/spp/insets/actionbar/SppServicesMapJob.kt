/*
 * Turns a service list into list items and updates the screen. Each service becomes a ServiceItem,
 * and a LoadingItem is appended while the gateway reports more services for the category than are
 * loaded. The service list receives the result. The category strip and the service list are then
 * each shown only when they hold items, and each title shows only when the other list is visible.
 * The loading state is rendered last.
 */
package app.spp.insets.actionbar

import android.view.View
import app.spp.gateway.SppInMemoryGateway
import app.spp.servicelist.item.LoadingItem
import app.spp.servicelist.item.ServiceItem
import app.spp.servicelist.item.SppListItem
import ui.paging.LoadingState
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView

class SppServicesMapJob(
    private val services: List<Spp>,
    private val presenter: SppListPresenter,
) {
    suspend fun run() {
        val result = services
            .map { serv -> ServiceItem(serv) }
            .toMutableList<SppListItem>()

        // A category missing from serviceCounts counts as 0, so no loading item is added. For
        // example, 20 loaded out of a known 45 appends one.
        val count = (presenter.serviceInteractor.localGateway as SppInMemoryGateway).serviceCounts[presenter.categoryId ?: "category_all"] ?: 0

        // The loading item stays at the end while fewer services than the known count are loaded
        if (services.size >= count) {
            result.remove(LoadingItem)
        } else {
            result.add(LoadingItem)
        }
        presenter.view?.apply {
            (this as InsetsFragment).view?.findViewById<SppView>(R.id.serviceView)!!.setItems(result)
        }

        presenter.view?.run {
            val providerView = (this as InsetsFragment).view?.findViewById<View>(R.id.providerView)!!
            providerView.visibility = if ((this as InsetsFragment).view?.findViewById<SppCategoryView>(R.id.providerView)!!.adapter.itemCount > 0) View.VISIBLE else View.GONE
            val serviceView = (this as InsetsFragment).view?.findViewById<View>(R.id.serviceView)!!
            // A LoadingItem counts as an item, so the list stays visible with no services while
            // more are expected.
            serviceView.visibility = if (result.isNotEmpty()) View.VISIBLE else View.GONE
            (this as InsetsFragment).view?.findViewById<SppView>(R.id.serviceView)!!.setTitleVisibility(providerView.visibility == View.VISIBLE)
            (this as InsetsFragment).view?.findViewById<SppCategoryView>(R.id.providerView)!!.setTitleVisibility(serviceView.visibility == View.VISIBLE)
        }

        (presenter.view as InsetsFragment?)?.renderState(LoadingState)
    }
}

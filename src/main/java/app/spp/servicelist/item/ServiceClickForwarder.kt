/*
 * Passes a tapped service to the view's service click listener; when that listener is null, the
 * click is dropped.
 */
package app.spp.servicelist.item

import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView

class ServiceClickForwarder(
    private val view: SppView
) : (Spp) -> Unit {
    override fun invoke(spp: Spp) {
        view.onServiceItemClickListener?.invoke(spp)
    }
}

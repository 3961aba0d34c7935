/*
 * Handles a row tap by casting its item to ServiceItem and sending the wrapped service to the
 * holder's listener; the item must be a ServiceItem.
 */
package app.spp.servicelist.item

import android.view.View
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView

class ServiceItemClickListener(
    private val listener: SppView.ServiceViewHolder,
    private val item: SppListItem
) : (View) -> Unit {
    override fun invoke(view: View) = listener.onItemClickListener.invoke((item as ServiceItem).service)
}

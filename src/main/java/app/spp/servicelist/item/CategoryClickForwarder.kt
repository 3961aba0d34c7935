/*
 * Passes a tapped category to the view's provider click listener, and does nothing while that
 * listener is null.
 */
package app.spp.servicelist.item

import veldalin.nambaone.wallet.domain.spp.model.SppCategory
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView

class CategoryClickForwarder(
    private val view: SppCategoryView
) : (SppCategory) -> Unit {
    override fun invoke(category: SppCategory) {
        view.onProviderItemClickListener?.invoke(category)
    }
}

/*
 * Creates provider view holders for the category list. Every holder gets the same category click
 * callback that was supplied at construction.
 */
package app.spp.servicelist.item

import android.view.ViewGroup
import veldalin.nambaone.wallet.domain.spp.model.SppCategory
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView

class CategoryHolderFactory(
    private val onCategoryClick: (SppCategory) -> Unit
) : (ViewGroup) -> SppCategoryView.ProviderViewHolder {
    override fun invoke(parent: ViewGroup) = SppCategoryView.ProviderViewHolder(parent, onCategoryClick)
}

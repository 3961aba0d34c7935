/*
 * Creates a chip view holder of the given filter adapter for a parent, wiring in the item callback
 * supplied at construction.
 */
package app.ui.history.filter

import android.view.ViewGroup
import app.history.transaction.FilterItem
import veldalin.wallet.nambaone.ui.history.history.view.FilterView

class ViewHolderFactory(
    private val filterAdapter: FilterView.FilterAdapter, private val param: (FilterItem) -> Unit
) : (ViewGroup) -> FilterView.FilterAdapter.ChipViewHolder {

    override fun invoke(parent: ViewGroup) = filterAdapter.ChipViewHolder(parent, param)
}

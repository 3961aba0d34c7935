/*
 * Handles a load-more tap by first notifying the holder's listener, then switching its button into
 * the loading state.
 */
package app.spp.servicelist.item

import android.view.View
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView

class LoadMoreClickListener(
    private val holder: SppView.LoadMoreViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onClickItemListener.invoke()
        holder.loadMoreButton.setLoading(true)
    }
}

/*
 * Holder factory that captures the presenter once and passes it to each PreviewViewHolder it
 * creates.
 */
package app.cafe.order

import android.view.ViewGroup
import app.food.order.preview.PreviewOrderPresenter

class PreviewViewHolderFactory(private val listener: PreviewOrderPresenter) : (ViewGroup) -> PreviewViewHolder {
    override fun invoke(parent: ViewGroup): PreviewViewHolder {
        return PreviewViewHolder(parent, listener)
    }
}

/*
 * Base RecyclerView holder that inflates its layout against the parent without attaching it. On
 * each bind it installs the optional click callback for that item, then hands rendering to
 * bindItem.
 */
package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setClickListener

abstract class ItemViewHolder<T>(
    @LayoutRes layoutId: Int,
    parent: ViewGroup,
    private val onItemClickListener: ((T) -> Unit)? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(layoutId, parent, false)
) {

    fun bindWithClick(item: T) {
        // Each bind passes a new lambda capturing this item; with no listener, no click handler is
        // set here.
        onItemClickListener?.let { clickListener ->
            itemView.setClickListener {
                clickListener.invoke(item)
            }
        }
        bindItem(item)
    }

    protected abstract fun bindItem(item: T)

    /**
     * Called by the adapter when this holder is recycled; it does nothing by default.
     */
    open fun recycle() {}
}

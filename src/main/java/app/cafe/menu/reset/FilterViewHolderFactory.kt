/*
 * Creates filter rows for the adapter and passes each row the adapter's click listener.
 */
package app.cafe.menu.reset

import android.view.ViewGroup

class FilterViewHolderFactory(private val adapter: FilterAdapter) :
    (ViewGroup) -> FilterViewHolder {

    override fun invoke(parent: ViewGroup): FilterViewHolder {
        return FilterViewHolder(parent, adapter.onItemClickListener)
    }
}

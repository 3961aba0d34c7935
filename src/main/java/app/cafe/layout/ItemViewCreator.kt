/*
 * Builds a CafeViewHolder for a parent, passing it the adapter's click listener.
 */
package app.cafe.layout

import android.view.ViewGroup

class ItemViewCreator(
    private val adapter: CafeListAdapter
) : Function1<ViewGroup, CafeViewHolder> {
    override fun invoke(parent: ViewGroup): CafeViewHolder {
        return CafeViewHolder(parent, adapter.onItemClickListener)
    }
}

/*
 * Adapter for lists that mix item classes. registerHolder pairs each class with a holder factory
 * and gives it the next view type number. getItemViewType maps an item's exact runtime class back
 * to that number, and onCreateViewHolder uses the number to find the factory. Holders must be
 * registered before submitItems, which replaces the whole list and redraws every row.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.collection.SparseArrayCompat

abstract class MultiTypeAdapter<T : Any> : RecyclerView.Adapter<ItemViewHolder<T>>() {

    private val holderCreators = mutableMapOf<Class<out T>, (ViewGroup) -> ItemViewHolder<out T>>()
    private var viewTypes = SparseArrayCompat<Class<out T>>()
    var items = mutableListOf<T>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Matches the exact class, not supertypes. Keys run 0, 1, 2 in registration order, so the
        // index found equals the key. An unregistered class gives -1, which fails the check in
        // onCreateViewHolder.
        return viewTypes.indexOfValue((items[position])::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        val creator = checkNotNull(holderCreators[viewTypes.get(viewType, null)]) {
            "Creator not found for this viewType - $viewType"
        }

        return creator.invoke(parent) as ItemViewHolder<T>
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        holder.bindWithClick(items[position])
    }

    override fun onViewRecycled(holder: ItemViewHolder<T>) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun <I : T, VH : ItemViewHolder<out T>> registerHolder(
        itemClass: Class<I>,
        creator: (ViewGroup) -> VH
    ) {
        holderCreators[itemClass] = creator
        // The key is the current count, so registering A and then B gives A type 0 and B type 1.
        // Registering a class twice adds a second key while the map keeps one entry, so the size
        // check in submitItems fails.
        viewTypes.put(viewTypes.size(), itemClass)
    }

    operator fun get(position: Int) = items[position]

    open fun submitItems(data: List<T>) {
        // Both counts must match and be non-zero. The list is refilled in place, so anyone holding
        // items sees the new contents.
        check(holderCreators.isNotEmpty() && holderCreators.size == viewTypes.size()) { "Holder creators are not registered, use addViewHolderCreator method" }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}

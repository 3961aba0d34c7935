/*
 * Rows get their view type from their item's class. registerHolder stores one factory per class
 * and appends the class only once, so view types are registration indexes; registering the same
 * class again replaces its factory but keeps its index. onCreateViewHolder maps the index back to
 * the factory.
 */
package veldalin.wallet.nambaone.common.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are built by the holder factory registered for the item's class.
 */
open class BaseAdapter<T : Any> : RecyclerView.Adapter<BaseViewHolder>() {

    private val holderCreators = mutableMapOf<Class<*>, (ViewGroup) -> BaseViewHolder>()
    private val viewTypes = mutableListOf<Class<*>>()
    val items = mutableListOf<T>()

    fun registerHolder(itemClass: Class<out T>, creator: (ViewGroup) -> BaseViewHolder) {
        holderCreators[itemClass] = creator
        if (itemClass !in viewTypes) viewTypes.add(itemClass)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Uses the item's exact runtime class, not a supertype. An item of an unregistered class gives
     * -1, which finds no creator and makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = viewTypes.indexOf(items[position]::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val creator = checkNotNull(holderCreators[viewTypes.getOrNull(viewType)]) {
            "Creator not found for this viewType - $viewType"
        }
        return creator(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    open fun submitItems(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}

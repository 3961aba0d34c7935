/*
 * Binds side navigation items held in the adapter's own list to item_side_nav rows. The list
 * changes only through setNavItemsData, which replaces every entry and redraws all rows at once;
 * each bind then wires that row's click to the one listener given at construction.
 */
package kg.nambaway.client.ui.main.taxi.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.ui.view.SideNavItem

/**
 * Side drawer entries: a title and, when not empty, a subtitle. A tap hands the item to the
 * listener.
 */
class NavigationAdapter(private val listener: OnClickListener) : RecyclerView.Adapter<NavigationAdapter.ViewHolder>() {

    interface OnClickListener {
        fun onClick(item: SideNavItem)
    }

    private val items = mutableListOf<SideNavItem>()

    /**
     * The entries are copied in, so later adds or removes on the caller's list don't reach the
     * adapter; passing an empty list clears the drawer.
     */
    fun setNavItemsData(list: List<SideNavItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_side_nav, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subTitle.text = item.subTitle
        // GONE rather than INVISIBLE, so a row with only a title takes no space for the subtitle.
        holder.subTitle.visibility = if (item.subTitle.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { listener.onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_side_nav_title)
        val subTitle: TextView = view.findViewById(R.id.tv_side_nav_subtitle)
    }
}

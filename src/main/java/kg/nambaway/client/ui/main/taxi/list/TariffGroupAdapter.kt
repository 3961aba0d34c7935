/*
 * Keeps its own copy of the (selected, group) pairs and the Profile last passed to setItems, and
 * redraws every row on each update. A tap doesn't change any selected flag here; the caller has to
 * push a new list with the flags set for the highlight to move. A listener may be left null, and
 * then taps do nothing.
 */
package kg.nambaway.client.ui.main.taxi.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffGroup

/**
 * Tariff groups as (selected, group) pairs. The selected group is drawn opaque, the others
 * dimmed; a tap reports the group and its position to the listener.
 */
class TariffGroupAdapter(private val listener: GroupSelectedListener? = null) : RecyclerView.Adapter<TariffGroupAdapter.ViewHolder>() {

    interface GroupSelectedListener {
        fun onGroupSelected(tariffGroup: TariffGroup, position: Int)
    }

    private val items = mutableListOf<Pair<Boolean, TariffGroup>>()
    /**
     * Null until the first setItems call, and only setItems can change it; binding rows doesn't
     * read it.
     */
    var profile: Profile? = null
        private set

    fun setItems(list: List<Pair<Boolean, TariffGroup>>, profile: Profile) {
        this.profile = profile
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_taxi_tariff_group, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (selected, group) = items[position]
        holder.name.text = group.name
        holder.itemView.alpha = if (selected) 1f else 0.5f
        // The position is read when the tap happens, not at bind time, so it follows rows that
        // have moved since; it can be RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener { listener?.onGroupSelected(group, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_tariff_group_name)
    }
}

/*
 * Shows each RenewalPeriod as a chip in a list, with the view holder registered through
 * MultiTypeAdapter in init. Each bound chip reads its checked state from selectedPeriods and
 * reports a tap on its close icon to the listener given to the adapter.
 */
package agent.patentconfirm.ui

import android.view.ViewGroup
import app.analytics.getItemContext
import com.google.android.material.chip.Chip
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter

class FilterAdapter(
    private val onItemCLickListener: (RenewalPeriod) -> Unit
) : MultiTypeAdapter<RenewalPeriod>() {
    init {
        register<RenewalPeriod> { parent ->
            FilterViewHolder(parent, onItemCLickListener)
        }
    }

    val selectedPeriods = hashMapOf<RenewalPeriod, Boolean>()

    inner class FilterViewHolder(
        parent: ViewGroup,
        listener: (RenewalPeriod) -> Unit
    ) : ItemViewHolder<RenewalPeriod>(R.layout.item_filter, parent, listener) {

        @JvmField val chip = itemView.findViewById<Chip>(R.id.filterButton)

        override fun bindItem(item: RenewalPeriod) {
            chip.setOnCloseIconClickListener { onItemCLickListener(item) }
            // A period missing from the map, or mapped to false, shows unchecked.
            chip.isChecked = selectedPeriods[item] == true
            chip.text = getItemContext().getString(R.string.agent_period_filter, item.period)
        }
    }
}

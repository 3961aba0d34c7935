/*
 * Shows filter chips in a RecyclerView and forwards chip events to three optional listeners that
 * the owner sets. The adapter keeps each chip's checked state in a map keyed by FilterType, apart
 * from the item list, so every bind restores a chip from that map. setFilters supplies the items.
 * postFilterUpdate changes one type's state from outside and rebinds all rows. Tapping a chip's
 * close icon clears its state and refreshes only that row.
 */
package veldalin.wallet.nambaone.ui.history.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.addSpacing
import app.history.transaction.FilterItem
import app.history.transaction.FilterType
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import app.analytics.viewDpToPx
import com.google.android.material.chip.Chip
import veldalin.wallet.nambaone.R

class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The lambdas read the listener properties when an event fires, not when the adapter is built.
     * A listener assigned later still receives events, and while a listener is null its events are
     * dropped.
     */
    @JvmField val adapter =
        FilterAdapter(
            {
                onFilterItemClickListener?.invoke(it)
            },
            {
                onFilterResetClickListener?.invoke(it)
            },
            {
                onFilterCheckChangeListener?.invoke(it)
            }
        )

    init {
        View.inflate(context, R.layout.widget_filter, this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addSpacing(verticalSpacing = viewDpToPx(16))
    }

    var onFilterItemClickListener: ((item: FilterItem) -> Unit)? = null

    var onFilterResetClickListener: ((item: FilterItem) -> Unit)? = null

    var onFilterCheckChangeListener: ((item: FilterItem) -> Unit)? = null


    //for multiple adapter
    class FilterAdapter(
        onItemClickListener: (item: FilterItem) -> Unit,
        @JvmField val onResetClickListener: ((item: FilterItem) -> Unit)?,
        @JvmField val onCheckChangeListener: ((item: FilterItem) -> Unit)?
    ) :
        MultiTypeAdapter<FilterItem>() {

        init {
            registerHolder(FilterItem::class.java) { parent -> ChipViewHolder(parent, onItemClickListener) }
        }

        /**
         * Items that share a FilterType share one checked state. A type with no entry reads as
         * null, which binds as unchecked.
         */
        @JvmField val checkedStates = HashMap<FilterType, Boolean?>()

        inner class ChipViewHolder(parent: ViewGroup, listener: (item: FilterItem) -> Unit) :
            ItemViewHolder<FilterItem>(R.layout.item_filter, parent, listener) {

            @JvmField val chip: Chip = itemView.findViewById(R.id.filterButton)

            override fun bindItem(item: FilterItem) {
                item as FilterItem

                // The row is rebound with its check listener detached, so the chip unchecks and
                // loses its close icon without calling onCheckChangeListener. Only the reset
                // listener is told.
                chip.setOnCloseIconClickListener {
                    checkedStates[item.type] = false
                    notifyItemChanged(adapterPosition)
                    onResetClickListener?.invoke(item)
                }

                // Detaching first stops the programmatic isChecked below from writing back to the
                // map and calling a listener left over from the item this recycled holder showed
                // before.
                chip.setOnCheckedChangeListener(null)
                chip.isChecked = checkedStates[item.type] == true
                chip.setOnCheckedChangeListener { _, isChecked ->
                    checkedStates[item.type] = isChecked
                    onCheckChangeListener?.invoke(item)
                }
                // The close icon appears only on checked chips, so only those can be reset.
                chip.isCloseIconVisible =
                    (checkedStates[item.type] == true)
                chip.setText(item.type.titleId)
            }
        }
    }

    fun postFilterUpdate(filter: FilterType, isChecked: Boolean) {
        // post applies the change on the UI thread after the current message. The whole list is
        // rebound because the row position of a type is not tracked.
        post {
            adapter.checkedStates[filter] = isChecked
            adapter.notifyDataSetChanged()
        }
    }

    fun setFilters(filters: List<FilterItem>) {
        // Checked states stay in the map across calls, so a new list keeps the states of types it
        // shares with the old one.
        adapter.submitItems(filters)
    }

}

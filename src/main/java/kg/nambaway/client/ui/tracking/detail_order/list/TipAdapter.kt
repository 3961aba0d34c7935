/*
 * Shows tip options as checkable rows in which at most one row is checked at a time. Each entry
 * pairs a tip type with an amount, and checkedList holds one flag per entry at the same index.
 * Tapping a row inverts that row's flag, clears every other row and reports the entry to the
 * listener. getCheckedItem reads the current choice back.
 */
package kg.nambaway.client.ui.tracking.detail_order.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.util.BusinessUtils

/**
 * Adapter для списка вариантов чаевых.
 * Одновременно может быть отмечен не более одного варианта.
 */
class TipAdapter() : RecyclerView.Adapter<TipAdapter.ViewHolder>() {

    /**
     * Read only while a row is bound, so setting it affects rows bound after that point.
     */
    var currency: String = ""
    private var tipList = listOf<Pair<WorkerTipsType, Float>>()
    /**
     * Same length as tipList once clearCheckState has run; the no-argument constructor leaves both
     * empty.
     */
    private var checkedList = arrayOf<Boolean>()
    private var listener: TipListener? = null

    /**
     * Calls clearCheckState so that the flag array is sized to the given list before the first
     * bind.
     */
    constructor(tipList: List<Pair<WorkerTipsType, Float>>, listener: TipListener) : this() {
        this.tipList = tipList
        this.listener = listener
        this.clearCheckState()
    }

    private fun format(value: Float): String {
        // Whole values print without a fraction and others print as they are: 50f gives "50" and
        // 2.5f gives "2.5".
        return if (value == value.toLong().toFloat())
            String.format("%d", value.toLong()).toString()
        else
            String.format("%s", value).toString()
    }

    fun clearCheckState() {
        checkedList = Array(tipList.size) { false }
        notifyDataSetChanged()
    }

    /**
     * Returns the first entry whose flag is set, or null when nothing is checked or the list is
     * empty.
     */
    fun getCheckedItem(): Pair<WorkerTipsType, Float>? {
        checkedList.forEachIndexed { index, item ->
            if (item) {
                return tipList[index]
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return tipList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = tipList[position]

        // Money tips use the symbol for the currency field, and every other type is shown as a
        // percentage.
        val symbol = if (item.first == WorkerTipsType.MONEY) {
            BusinessUtils.getCurrencySymbol(viewHolder.itemView.context, currency)
        } else {
            "%"
        }

        viewHolder.itemView.findViewById<CheckedTextView>(R.id.tv_worker_tip).apply {
            text = context.getString(R.string.taxi_tip_selector_percent, format(item.second ?: 0f), symbol)
            isChecked = checkedList[position]

            setOnClickListener {
                if (position >= 0) {
                    // The old flag is saved first because clearCheckState below resets it. Tapping
                    // the checked row therefore unchecks it, and tapping another row checks only
                    // that row.
                    val isChecked = checkedList[position]
                    clearCheckState()
                    checkedList[position] = !isChecked
                    notifyDataSetChanged()
                    // Called on every tap, including a tap that unchecks, so the listener cannot
                    // tell selection from deselection by this call alone.
                    listener?.onTipSelected(item)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_worker_tips, viewGroup, false)

        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface TipListener {

        fun onTipSelected(tip: Pair<WorkerTipsType, Float>)

    }

}

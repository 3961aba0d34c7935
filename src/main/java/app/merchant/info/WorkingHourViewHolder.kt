/*
 * One working-hours row shows the weekday name on the left, opening to closing time in the centre
 * and break start to end on the right, with each time pair formatted by the item using the row's
 * context.
 */
package app.merchant.info

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.analytics.getItemContext
import veldalin.nambaone.wallet.domain.merchant.model.WorkingHour
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class WorkingHourViewHolder(parent: ViewGroup) : ItemViewHolder<WorkingHour>(R.layout.item_merchant_working_hour, parent) {
    val leftText: TextView = itemView.findViewById(R.id.leftTextView)
    val centerText: TextView = itemView.findViewById(R.id.centerTextView)
    val rightText: TextView = itemView.findViewById(R.id.rightTextView)

    override fun bindItem(item: WorkingHour) {
        item as WorkingHour
        leftText.setText(item.weekName)
        centerText.text = item.formattedWorkingHours(getItemContext(), item.openTime, item.closeTime)
        // The texts are set even when their views are hidden, so a reused row keeps no earlier
        // item's times; isVisible set to false means GONE.
        centerText.isVisible = item.isVisibleWorkTime
        rightText.text = item.formattedWorkingHours(getItemContext(), item.breakTimeStart, item.breakTimeEnd)
        rightText.isVisible = item.isVisibleBreakTime
    }
}

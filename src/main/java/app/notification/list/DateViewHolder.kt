/*
 * Holds one day-heading row, inflated into the parent without attaching it, and keeps the parent's
 * context, which the adapter needs to format the day title.
 */
package app.notification.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

class DateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_notification_date, parent, false)
) {
    val context = parent.context

    val dateView = itemView.findViewById<TextView>(R.id.dateTextView)
}

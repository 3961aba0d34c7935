/*
 * Holds one inflated item_operation_date row; the adapter writes the formatted date into
 * dateTextView and passes context to the formatter.
 */
package app.history.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

class DateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_operation_date, parent, false)
) {
    val context = parent.context
    val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)
}

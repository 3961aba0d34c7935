/*
 * Holds the views of a payment notification row inflated from pay_notification_item.
 * NotificationAdapter fills them and hides the payment-method text, label and line together when
 * no method is given.
 */
package app.notification.list2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

class PaymentNotificationViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pay_notification_item, parent, false)) {
    val topText: TextView = itemView.findViewById(R.id.topTextView)
    val dateText: TextView = itemView.findViewById(R.id.dateTextView)
    val paymentMethodText: TextView = itemView.findViewById(R.id.paymentMethodTextView)
    val paymentMethodLabel: TextView = itemView.findViewById(R.id.paymentMethodLabel)
    val paymentMethodLine: View = itemView.findViewById(R.id.paymentMethodLine)
    val timeText: TextView = itemView.findViewById(R.id.timeTextView)
    val amountText: TextView = itemView.findViewById(R.id.amountTextView)
    /**
     * Kept for the adapter, which passes it to DateFormatter.formatDateTime; the time text is
     * formatted without it.
     */
    val context: Context = itemView.context
}

/*
 * Inflates the plain notification row without attaching it to the parent and looks up its title,
 * date and bottom text views once, so NotificationAdapter only sets text and visibility.
 */
package app.notification.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

internal class BasicNotificationViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.basic_notification_item, parent, false)) {
    val topText: TextView = itemView.findViewById(R.id.topTextView)
    val dateText: TextView = itemView.findViewById(R.id.dateTextView)
    val bottomText: TextView = itemView.findViewById(R.id.bottomTextView)
}

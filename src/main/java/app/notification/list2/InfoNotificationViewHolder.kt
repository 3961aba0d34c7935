/*
 * Holds the views of an announcement row inflated from informational_notification_item, plus the
 * link callback; NotificationAdapter fills the title, date, description, image and link, and calls
 * linkClickListener with the link's URL on tap.
 */
package app.notification.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

internal class InfoNotificationViewHolder(parent: ViewGroup, val linkClickListener: (String) -> Unit) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.informational_notification_item, parent, false)) {

    val titleText: TextView = itemView.findViewById(R.id.topTextView)
    val dateText: TextView = itemView.findViewById(R.id.dateTextView)
    val descriptionText: TextView = itemView.findViewById(R.id.bottomTextView)
    /**
     * The adapter shows this view only when the announcement has a non-empty image.
     */
    val imageView: ImageWithPlaceholderView = itemView.findViewById(R.id.imageView)
    val linkText: TextView = itemView.findViewById(R.id.linkTextView)
}

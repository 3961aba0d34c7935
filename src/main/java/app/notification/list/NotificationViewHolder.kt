/*
 * Holds one notification row. It inflates the row layout into the parent without attaching it and
 * looks up each child view once at creation, so each bind sets the title, date, message, arrow,
 * checkbox and status tint without searching the view tree again.
 */
package app.notification.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox

class NotificationViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
) {
    /**
     * The title, with its emoji, goes into the nameTextView view.
     */
    val titleTextView = itemView.findViewById<TextView>(R.id.nameTextView)
    val dateView = itemView.findViewById<TextView>(R.id.dateTextView)
    val statusIcon = itemView.findViewById<FrameLayout>(R.id.statusIcon)
    val messageView = itemView.findViewById<TextView>(R.id.messageTextView)
    val arrowImageView = itemView.findViewById<ImageView>(R.id.arrowImageView)
    val checkBox = itemView.findViewById<VeldalinCheckBox>(R.id.checkBox)
}

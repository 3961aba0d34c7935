/*
 * Binds a flat row list that mixes day headings and notification rows. Callers fill rowItems and
 * selectionMode from outside. getItemViewType returns a layout id for each row, onCreateViewHolder
 * maps that id back to a holder type, and onBindViewHolder then fills the holder from the row at
 * the same position.
 */
package app.notification.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setClickListener
import app.util.date.DateFormatter
import veldalin.wallet.nambaone.R

/**
 * Marker placed in a row view's tag to mark rows that should not be swiped.
 */
private const val DISABLE_SWIPE_TAG = "disable_swipe"

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, rows show checkboxes, hide the arrow and are all tagged as not swipeable.
     */
    var selectionMode = false
    val rowItems = mutableListOf<ListItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {
                // The cast holds because getItemViewType picked this holder type from the same
                // row.
                val item = rowItems[position] as DateItem
                holder.dateView.text = DateFormatter.formatDayTitle(item.date, holder.context)
                // Date rows always get the marker, whatever the selection mode.
                holder.itemView.tag = DISABLE_SWIPE_TAG
            }
            is NotificationViewHolder -> {
                val item = rowItems[position] as NotificationItem
                val notification = item.notification

                // emoji is a code point, so toChars gives one char, or a surrogate pair above
                // U+FFFF, and it is put before the title with no space between.
                holder.titleTextView.text =
                    String(Character.toChars(notification.emoji)) + notification.title
                holder.dateView.text = DateFormatter.formatDate(notification.createdAt)
                holder.messageView.text = notification.description
                // The arrow shows only when there is a description and selection mode is off.
                holder.arrowImageView.isVisible =
                    notification.description.isNotEmpty() && !selectionMode
                holder.checkBox.isVisible = selectionMode
                holder.checkBox.isChecked = item.checked

                // Read notifications tint the status icon background with elementColorOnPrimary,
                // unread ones with errorOnPrimary.
                holder.statusIcon.background.setTint(
                    holder.itemView.context.getColor(
                        if (notification.isRead) {
                            R.color.elementColorOnPrimary
                        } else {
                            R.color.errorOnPrimary
                        }
                    )
                )
                holder.itemView.setClickListener(ItemClickAction(item))
                // Set back to null outside selection mode because holders are recycled and would
                // otherwise keep a tag from an earlier bind.
                holder.itemView.tag = if (selectionMode) DISABLE_SWIPE_TAG else null
            }
            else -> Unit
        }
    }

    override fun getItemCount(): Int = rowItems.size

    override fun getItemViewType(position: Int): Int = when (rowItems[position]) {
        is DateItem -> R.layout.item_notification_date
        is NotificationItem -> R.layout.item_notification
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the date layout gets a notification holder.
        return if (viewType == R.layout.item_notification_date) {
            DateViewHolder(parent)
        } else {
            NotificationViewHolder(parent)
        }
    }
}

/*
 * Holds the views of a failed-transaction notification row, inflated from error_notification_item,
 * together with the two callbacks NotificationAdapter hands in. The adapter's bind step fills
 * these views and calls linkClickListener with a link URL, or transactionClickListener with a
 * transaction guid, when those parts are tapped.
 */
package app.notification.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

internal class ErrorNotificationViewHolder(
    parent: ViewGroup,
    val linkClickListener: (String) -> Unit,
    val transactionClickListener: (String) -> Unit
) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.error_notification_item, parent, false)) {

    val titleText: TextView = itemView.findViewById(R.id.topTextView)
    val dateText: TextView = itemView.findViewById(R.id.dateTextView)
    /**
     * descriptionText reads bottomTextView while subtitleText reads descriptionTextView, so these
     * field names do not follow the layout ids.
     */
    val descriptionText: TextView = itemView.findViewById(R.id.bottomTextView)
    val subtitleText: TextView = itemView.findViewById(R.id.descriptionTextView)
    val nameText: TextView = itemView.findViewById(R.id.nameTextView)
    val amountText: TextView = itemView.findViewById(R.id.amountTextView)
    val iconView: ImageWithPlaceholderView = itemView.findViewById(R.id.transactionIcon)
    val transactionContainer: LinearLayout = itemView.findViewById(R.id.transactionContainer)
    val linkText: TextView = itemView.findViewById(R.id.linkTextView)


}

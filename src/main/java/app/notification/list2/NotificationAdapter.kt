/*
 * Shows at most one notification and picks one of four row layouts by the kind of its info.
 * getItemViewType returns a layout id, onCreateViewHolder turns that id into the matching holder,
 * and onBindViewHolder tells the holders apart by type and casts info to match. The constructor's
 * callbacks go to the error and info holders, where they receive a URL or a transaction guid.
 */
package app.notification.list2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setClickListener
import app.util.date.DateFormatter
import veldalin.nambaone.wallet.domain.notification.model.Notification
import veldalin.nambaone.wallet.domain.notification.model.NotificationInfo
import veldalin.wallet.nambaone.R

class NotificationAdapter(
    private val linkClickListener: (String) -> Unit,
    private val transactionClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only item shown, and null gives an empty list. The property has no custom
     * setter, so any refresh after assigning it is up to the caller.
     */
    var notification: Notification? = null

    /**
     * There is one row when a notification is set and none otherwise, which is why
     * onBindViewHolder can treat it as non-null.
     */
    override fun getItemCount(): Int {
        return when (notification != null) {
            true -> 1
            else -> 0
        }
    }

    /**
     * Layout ids double as view-type ids. Payment, TransactionError and Announce get their own
     * layouts, and any other info, or a null info, falls back to the basic row.
     */
    override fun getItemViewType(position: Int): Int {
        val info = notification?.info
        return when {
            info is NotificationInfo.Payment -> R.layout.pay_notification_item
            info is NotificationInfo.TransactionError -> R.layout.error_notification_item
            info is NotificationInfo.Announce -> R.layout.informational_notification_item
            else -> R.layout.basic_notification_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.basic_notification_item -> BasicNotificationViewHolder(parent)

            R.layout.informational_notification_item -> InfoNotificationViewHolder(parent, linkClickListener)

            R.layout.error_notification_item -> ErrorNotificationViewHolder(parent, linkClickListener, transactionClickListener)

            R.layout.pay_notification_item -> PaymentNotificationViewHolder(parent)

            else -> BasicNotificationViewHolder(parent)
        }
    }

    /**
     * Each cast below matches its branch because the holder type was chosen from the same
     * notification's info. For example, a Payment info gives a PaymentNotificationViewHolder and
     * lands in the first branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = notification!!
        if (holder is PaymentNotificationViewHolder) {
            val transaction = (item.info as NotificationInfo.Payment).transaction
            holder.topText.text = item.infoTitle
            // With a null createdAt, both the date and the time text are set to null, so the views
            // show nothing.
            holder.dateText.text = transaction.createdAt?.let { DateFormatter.formatDateTime(it, holder.context) }
            holder.timeText.text = transaction.createdAt?.let { DateFormatter.formatTime(it) }
            val pay = transaction.paymentMethod

            holder.paymentMethodText.text = pay
            // The method value, its label and its divider line are hidden together when the method
            // is null or empty.
            holder.paymentMethodText.visibility = if (!pay.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.paymentMethodLabel.visibility = if (!pay.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.paymentMethodLine.visibility = if (!pay.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.amountText.text = transaction.totalAmount?.format()?.decorate()

        } else if (holder is ErrorNotificationViewHolder) {
            val info = item.info as NotificationInfo.TransactionError
            val tr = info.transaction
            val detail = tr?.listDetail
            holder.titleText.text = item.infoTitle
            holder.dateText.text = DateFormatter.formatDate(item.createdAt)
            holder.descriptionText.text = item.infoDescription
            holder.descriptionText.visibility = if (item.infoDescription.isNotEmpty()) View.VISIBLE else View.GONE
            holder.linkText.text = info.link?.title
            holder.linkText.visibility = if (info.link != null) View.VISIBLE else View.GONE
            // The link text can be visible without a click handler when the link has no URL.
            info.link?.url?.let { url -> holder.linkText.setClickListener { holder.linkClickListener(url) } }
            if (detail != null) {
                holder.subtitleText.text = detail.subtitle
                holder.nameText.text = detail.title
                holder.amountText.text = detail.amount?.format()?.decorate()
                if (!detail.image.isNullOrEmpty()) holder.iconView.loadImage(detail.image)
                else holder.iconView.setPlaceholderResource(R.drawable.ic_transfer, 0)
                // A tap on the transaction block reports the extra's transaction guid, and the
                // handler is wired only when that guid exists.
                item.extra?.transactionGuid?.let { guid -> holder.transactionContainer.setClickListener { holder.transactionClickListener(guid) } }
            }
            holder.transactionContainer.visibility = if (detail != null) View.VISIBLE else View.GONE
        } else if (holder is InfoNotificationViewHolder) {
            val info = item.info as NotificationInfo.Announce
            holder.titleText.text = item.infoTitle
            holder.dateText.text = DateFormatter.formatDate(item.createdAt)
            holder.descriptionText.text = item.infoDescription
            holder.descriptionText.visibility = if (item.infoDescription.isNotEmpty()) View.VISIBLE else View.GONE
            // The image is loaded even when it is missing, and the view is then hidden if the
            // image is null or empty.
            holder.imageView.loadImage(info.image)
            holder.imageView.visibility = if (!info.image.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.linkText.text = info.link?.title
            holder.linkText.visibility = if (info.link != null) View.VISIBLE else View.GONE
            info.link?.url?.let { url -> holder.linkText.setClickListener { holder.linkClickListener(url) } }
        } else if (holder is BasicNotificationViewHolder){
            holder.topText.text = item.infoTitle
            holder.dateText.text = DateFormatter.formatDate(item.createdAt)
            holder.bottomText.text = item.infoDescription
            // This row uses isNotBlank, while the error and info rows use isNotEmpty. A
            // description of "  " therefore hides the bottom text here but stays visible in those
            // rows.
            holder.bottomText.visibility = if (item.infoDescription.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

}

/*
 * Inflates one item_payment_method row into the parent without attaching it and keeps its five
 * child views for PaymentMethodAdapter to fill on each bind. The listener is kept as a public
 * field; the adapter passes the same callback to every holder.
 */
package app.wallet.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

internal class PaymentMethodViewHolder(
    parent: ViewGroup,
    val listener: (method: PaymentMethod, proceed: Boolean) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
) {

    val typeIcon: ImageWithPlaceholderView = itemView.findViewById(R.id.typeIcon)
    val titleText: TextView = itemView.findViewById(R.id.topTextView)
    val descText: TextView = itemView.findViewById(R.id.bottomTextView)
    /**
     * Its image and visibility are both reset on every bind, so recycled rows do not keep a stale
     * tick.
     */
    val stateIcon: ImageView = itemView.findViewById(R.id.stateImageView)
    val infoIcon: ImageView = itemView.findViewById(R.id.infoImageView)
}

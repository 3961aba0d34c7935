/*
 * Holds the views of one item_transaction row, found once when the holder is created, so the
 * adapter's bind only sets their content. onItemClick is the adapter's callback; the bind calls it
 * with that row's transaction.
 */
package app.history.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class TransactionViewHolder(parent: ViewGroup, val onItemClick: (Transaction) -> Unit) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
) {
    val amountTextView: TextView = itemView.findViewById(R.id.amountTextView)
    /**
     * Accepts a placeholder resource, padding and a loaded image during binding.
     */
    val iconView: ImageWithPlaceholderView = itemView.findViewById(R.id.transactionIcon)
    val titleTextView: TextView = itemView.findViewById(R.id.nameTextView)
    val subtitleTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
}

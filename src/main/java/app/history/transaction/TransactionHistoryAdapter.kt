/*
 * Builds the history RecyclerView rows from a flat list of transactions. It inserts a date header
 * wherever the day changes and adds one footer row while the paging state is EmptyState or
 * ErrorState. Layout ids serve as view types, so getItemViewType and onCreateViewHolder must stay
 * in step. Binding routes taps and page retries to the two constructor callbacks.
 */
package app.history.transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.dpToPx
import app.analytics.getItemContext
import app.analytics.setClickListener
import agent.patentconfirm.util.getTransactionIcon
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.SuccessState
import ui.paging.UiState
import app.util.date.DateFormatter
import e0.b.a.h0.tabs.paging.ErrorViewHolder
import e0.b.a.h0.tabs.paging.ProgressViewHolder
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.R

class TransactionHistoryAdapter(private val onItemClickListener: (Transaction) -> Unit, private val pageLoadFailedListener: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ListItem> = emptyList()
    /**
     * Only EmptyState and ErrorState add the footer row that getItemCount counts.
     */
    var pagingState: UiState = SuccessState

    fun updateTransactions(list: List<Transaction>) {
        val oldItems = items

        // A DateItem goes before the first transaction and before each one whose day differs from
        // the previous one; days A, A, B give DateA, T1, T2, DateB, T3.
        val items = list.flatMapIndexed { index, model ->
            if (index == 0 || !DateFormatter.isSameDay(list[index - 1].createdAt, model.createdAt)) {
                listOf(DateItem(model.createdAt), TransactionItem(model))
            } else {
                listOf(TransactionItem(model))
            }
        }
        this.items = items

        val diffUtil = FilterDiffCallback(oldItems, items)
        // detectMoves is true, so reordered rows are dispatched as moves.
        DiffUtil.calculateDiff(diffUtil, true).dispatchUpdatesTo(this)
    }

    /**
     * Positions past items, such as the footer, get NO_ID; headers use the hash of their
     * ZonedDateTime.
     */
    override fun getItemId(position: Int): Long = when (val item = if (position < items.size) items[position] else null) {
        is TransactionItem -> item.transaction.id.hashCode().toLong()
        is DateItem -> item.date.hashCode().toLong()
        else -> RecyclerView.NO_ID
    }

    /**
     * With 5 items and ErrorState, itemCount is 6 and position 5 gets item_paging_error, while
     * EmptyState gives the progress layout.
     */
    override fun getItemViewType(position: Int): Int = if (pagingState.isPagingVisible() && position >= itemCount - 1) {
        if (pagingState is EmptyState) R.layout.item_paging_progress else R.layout.item_paging_error
    } else {
        when (items[position]) {
            is DateItem -> R.layout.item_operation_date
            is TransactionItem -> R.layout.item_transaction
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {
                val item = items[position] as DateItem
                holder.dateTextView.text = DateFormatter.formatDate(item.date, holder.context)
            }
            is TransactionViewHolder -> {
                val item = items[position] as TransactionItem
                val model = item.transaction

                // The type placeholder and 8dp padding are applied first; a list image, when
                // present, is then loaded into the same view.
                holder.iconView.setPlaceholderResource(model.info.type.getTransactionIcon(), R.attr.colorIconOnPrimary)
                val padding = holder.getItemContext().dpToPx(8)
                holder.iconView.setPadding(padding, padding, padding, padding)
                model.info.listDetails.image?.let { holder.iconView.loadImage(it) }

                // Blank titles, and null or blank subtitles, fall back to the unknown string.
                holder.titleTextView.text = model.info.listDetails.title.ifBlank { holder.getItemContext().getString(R.string.unknown) }
                if (model.info.listDetails.subtitle.isNullOrBlank())
                    holder.subtitleTextView.text = "${holder.getItemContext().getString(R.string.unknown)}"
                else
                    holder.subtitleTextView.text = model.info.listDetails.subtitle
                holder.amountTextView.text = model.info.listDetails.amount?.format()?.showPlusSign()?.toString().orEmpty()
                // A failed status wins over the sign; otherwise only a positive amount is green,
                // and zero, negative or missing amounts use the error color.
                holder.amountTextView.setTextColor(
                        when {
                            model.status.isFailed() -> holder.getItemContext().getColor(R.color.iconColorOnPrimary)
                            model.info.listDetails.amount?.isPositive() == true -> holder.getItemContext().getColor(R.color.primaryLightGreen)
                            else -> holder.getItemContext().getColor(R.color.errorOnPrimary)
                        }
                )

                // The listener is attached on each bind with the current model.
                holder.itemView.setClickListener { holder.onItemClick(model) }
            }
            is ErrorViewHolder -> {
                holder.bind(R.string.operation_history_failed_to_retrieve_page, pageLoadFailedListener)
            }
        }
    }

    fun UiState.isPagingVisible() = this is EmptyState || this is ErrorState

    override fun getItemCount(): Int = items.size + if (pagingState.isPagingVisible()) 1 else 0

    /**
     * Any type not matched here, including item_paging_error, gets an ErrorViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_operation_date -> DateViewHolder(parent)
        R.layout.item_paging_progress -> ProgressViewHolder(parent)
        R.layout.item_transaction -> TransactionViewHolder(parent, onItemClickListener)
        else -> ErrorViewHolder(parent)
    }
}

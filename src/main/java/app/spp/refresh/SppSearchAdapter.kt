/*
 * Lists Spp rows and, while the paging state is EmptyState or ErrorState, adds one footer row
 * after them: a progress row for EmptyState and an error row with a retry action for ErrorState.
 * View types are layout resource ids, so getItemViewType and onCreateViewHolder must agree on
 * them.
 */
package app.spp.refresh

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import e0.b.a.h0.tabs.paging.ErrorViewHolder
import e0.b.a.h0.tabs.paging.ProgressViewHolder
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.SuccessState
import ui.paging.UiState

class SppSearchAdapter(
    val onItemClick: (Spp) -> Unit,
    val onPageLoadFailed: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Spp> = ArrayList()
    var pagingState: UiState = SuccessState

    fun isFooterVisible(state: UiState) =
        state == EmptyState || state is ErrorState

    override fun getItemId(position: Int) = items[position].id.toLong()

    override fun getItemViewType(position: Int) = when {
        // The footer takes the last position. For example, with 3 items and ErrorState, itemCount
        // is 4, and position 3 maps to the error layout.
        isFooterVisible(pagingState) && position >= itemCount - 1 -> {
            if (pagingState is EmptyState) R.layout.item_paging_progress else R.layout.item_paging_error
        }
        else -> items[position].let { R.layout.item_spp }
    }

    override fun getItemCount() =
        items.size + if (isFooterVisible(pagingState)) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_paging_progress -> ProgressViewHolder(parent)
            R.layout.item_spp -> SppViewHolder(parent, onItemClick)
            else -> ErrorViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress footers need no binding, and the error footer wires onPageLoadFailed as its
        // retry.
        when (holder) {
            is SppViewHolder -> holder.bindWithClick(items[position])
            is ErrorViewHolder -> holder.bindError(R.string.operation_history_failed_to_retrieve_page, onPageLoadFailed)
            is ProgressViewHolder -> {}
        }
    }
}

/*
 * A RecyclerView holder for the paging progress row. It inflates item_paging_progress without
 * attaching it to the parent, because RecyclerView attaches rows itself.
 */
package e0.b.a.h0.tabs.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

internal class ProgressViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_paging_progress, parent, false)
)

package app.wallet.insets.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's row view. */
internal val RecyclerView.ViewHolder.itemContext: Context
    get() = itemView.context

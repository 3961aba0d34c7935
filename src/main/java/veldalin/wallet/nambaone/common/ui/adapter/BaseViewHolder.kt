package veldalin.wallet.nambaone.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A row inflated from [layoutId]; [bindItem] gets the row's item untyped and casts it itself.
 */
abstract class BaseViewHolder(@LayoutRes layoutId: Int, parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
) {
    abstract fun bindItem(item: Any?)
}

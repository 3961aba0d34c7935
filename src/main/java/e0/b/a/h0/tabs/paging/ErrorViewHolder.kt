package e0.b.a.h0.tabs.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

/**
 * Footer row of a paged list whose next page failed to load: shows the message and retries the
 * page load when the retry button is tapped.
 */
internal class ErrorViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_paging_error, parent, false)
) {

    private val errorTextView: TextView = itemView.findViewById(R.id.errorTextView)
    private val retryButton: View = itemView.findViewById(R.id.retryButton)

    /** Shows [message] and calls [onRetry] on each tap of the retry button. */
    fun bind(@StringRes message: Int, onRetry: () -> Unit) {
        errorTextView.setText(message)
        retryButton.setOnClickListener { onRetry() }
    }

    /** Same as [bind]. */
    fun bindError(@StringRes message: Int, onRetry: () -> Unit) = bind(message, onRetry)
}

/*
 * Fills one support row with the title on the right, a left prefix that shows only on phone rows,
 * and the icon as a placeholder image. The click listener goes to ItemViewHolder as it was given.
 * Phone rows also get a smaller title text size.
 */
package profile.support

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import app.analytics.getItemContext
import ui.list.ItemViewHolder

class SupportItemViewHolder(
    parent: ViewGroup,
    onItemClickListener: (SupportItem) -> Unit
) : ItemViewHolder<SupportItem>(R.layout.support_item, parent, onItemClickListener) {

    private val rightTextView = itemView.findViewById<TextView>(R.id.rightTextView)
    private val leftTextView = itemView.findViewById<TextView>(R.id.leftTextView)
    private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
    private val context = itemView.context

    override fun bindItem(item: SupportItem) {
        rightTextView.text = getItemContext().getString(item.title)
        // A PHONE row with a null prefix still shows the left view, but with null text, so it
        // appears empty.
        leftTextView.isVisible = item.type == ContactType.PHONE
        leftTextView.text = item.prefix?.let { getItemContext().getString(it) }
        imageView.setPlaceholderResource(item.icon, 0)
        if (item.type == ContactType.PHONE) {
            // setTextSize takes scaled pixels, so this sets 8sp on every density.
            rightTextView.setTextSize(8f)
        }
    }
}

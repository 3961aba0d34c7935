/*
 * Binds one About entry to a row: the title resource becomes the text, and the icon resource is
 * drawn at the row's left.
 */
package app.feature.help.about

import android.view.ViewGroup
import android.widget.TextView
import app.help.model.About
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class AboutItemViewHolder(parent: ViewGroup) : ItemViewHolder<About>(R.layout.item_about, parent) {

    val textView: TextView = itemView.findViewById(R.id.textView)

    override fun bindItem(item: About) {
        textView.setText(item.title)
        // Only the left slot gets a drawable, and passing 0 clears the top, right and bottom
        // slots.
        textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
    }
}

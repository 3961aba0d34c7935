/*
 * Binds one EnumLanguage into a language_item row: its title and description strings, a flag
 * chosen per language, and a check mark shown only for the active language. The click callback
 * goes straight to ItemViewHolder.
 */
package app.language.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class LanguageViewHolder(
    parent: ViewGroup,
    onItemClickListener: (EnumLanguage) -> Unit
) : ItemViewHolder<EnumLanguage>(R.layout.language_item, parent, onItemClickListener) {

    private val topText = itemView.findViewById<TextView>(R.id.topTextView)
    private val bottomText = itemView.findViewById<TextView>(R.id.bottomTextView)
    private val leftImage = itemView.findViewById<ImageView>(R.id.leftImageView)
    private val checkImageView = itemView.findViewById<ImageView>(R.id.rightImageView)
    private val context = itemView.context

    override fun bindItem(item: EnumLanguage) {

        topText.text = context.getString(item.title)
        bottomText.text = context.getString(item.description)

        // This when has no else, so a new EnumLanguage constant will not compile until it gets a
        // flag.
        leftImage.setImageResource(
            when (item) {
                EnumLanguage.RU -> R.drawable.ic_flag_ru
                EnumLanguage.EN -> R.drawable.ic_flag_usa
                EnumLanguage.KY -> R.drawable.ic_flag_kg
            }
        )

        checkImageView.apply {
            // GONE rather than INVISIBLE, so inactive rows keep no space for the mark.
            visibility = if (item.isActive) View.VISIBLE else View.GONE
        }
    }
}

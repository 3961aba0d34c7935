/*
 * Binds one ProfileLimit row, a title plus three tier columns, each showing either an icon or a
 * text. Each column's value is a resource id, and its resource type name picks the form:
 * "drawable" goes to the image view, any other type is set as text. Visibility is set again on
 * every bind, so a recycled row keeps no state from its last item.
 */
package app.ui.settings.actionbar

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics.getItemContext
import app.help.model.ProfileLimit
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class LimitViewHolder(
    parent: ViewGroup,
    listener: (ProfileLimit) -> Unit,
) : ItemViewHolder<ProfileLimit>(
    R.layout.item_profile_limit,
    parent,
    listener,
) {

    private val titleView: TextView = itemView.findViewById(R.id.topTextView)
    private val elementaryTextView: TextView = itemView.findViewById(R.id.elementaryTextView)
    private val elementaryIconView: ImageView = itemView.findViewById(R.id.elementaryImageView)
    private val advanceTextView: TextView = itemView.findViewById(R.id.advanceTextView)
    private val advanceIconView: ImageWithPlaceholderView = itemView.findViewById(R.id.advanceImageView)
    private val proTextView: TextView = itemView.findViewById(R.id.proTextView)
    private val proIconView: ImageWithPlaceholderView = itemView.findViewById(R.id.proImageView)

    override fun bindItem(item: ProfileLimit) {
        with(item as ProfileLimit) {
            titleView.text = getItemContext().getString(titleId)
            // getResourceTypeName throws Resources.NotFoundException for an unknown id, so
            // elementary, advance and pro must each be a real resource id.
            val elementaryResourceType = getItemContext().resources.getResourceTypeName(elementary)
            val advanceResourceType = getItemContext().resources.getResourceTypeName(advance)
            val proResourceType = getItemContext().resources.getResourceTypeName(pro)

            if (elementaryResourceType == "drawable") {
                elementaryIconView.setImageResource(elementary)
            } else {
                // A non-drawable id goes to setText(Int), so here it must be a string resource.
                elementaryTextView.setText(elementary)
            }

            if (advanceResourceType == "drawable") {
                advanceIconView.setPlaceholderResource(advance, 0)
            } else {
                advanceTextView.setText(advance)
            }

            if (proResourceType == "drawable") {
                proIconView.setPlaceholderResource(pro, 0)
            } else {
                proTextView.setText(pro)
            }

            // Icons use isVisible, so the icon of a text column is set to GONE and takes no space.
            elementaryIconView.isVisible = elementaryResourceType == "drawable"
            advanceIconView.isVisible = advanceResourceType == "drawable"
            proIconView.isVisible = proResourceType == "drawable"

            // Text views use isInvisible instead, so a drawable column hides its text but keeps
            // the text's layout space.
            elementaryTextView.isInvisible = elementaryResourceType == "drawable"
            advanceTextView.isInvisible = advanceResourceType == "drawable"
            proTextView.isInvisible = proResourceType == "drawable"
        }
    }
}

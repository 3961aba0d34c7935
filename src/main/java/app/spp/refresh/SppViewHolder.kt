/*
 * Builds each Spp row in code at bind time: the ConstraintLayout item view is emptied, then an
 * icon view and a title TextView are created, added and constrained. The reused ConstraintSet
 * clones the root after the views are added, so its connections apply to the new ids.
 */
package app.spp.refresh

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.analytics.getItemContext
import app.analytics.viewDpToPx
import app.ui.util.getThemeColor
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class SppViewHolder(parent: ViewGroup, onItemClickListener: (model: Spp) -> Unit) :
    ItemViewHolder<Spp>(R.layout.item_spp, parent, onItemClickListener) {
    val constraintSet = ConstraintSet()

    override fun bindItem(item: Spp) {
        item as Spp
        val root = itemView as ConstraintLayout
        // Clearing first keeps a recycled holder from accumulating views from earlier binds.
        root.removeAllViews()

        // Dp values are converted to pixels once per bind: 16 for title padding and the drawable
        // gap, 8 for icon padding, and 40 for the icon's width and height.
        val startAdvertisementPadding = itemView.viewDpToPx(16)
        val viewsPadding = itemView.viewDpToPx(8)
        val imageSize = itemView.viewDpToPx(40)

        val context = (itemView as ConstraintLayout).context
        val service = ImageWithPlaceholderView(context).apply {
            // Fresh ids are generated on every bind, since the ConstraintSet addresses views by
            // id.
            id = View.generateViewId()
            setPadding(viewsPadding, viewsPadding, viewsPadding, viewsPadding)

            // An empty iconUrl shows the camera placeholder tinted primaryGrey instead of loading
            // an image.
            if (item.iconUrl.isNotEmpty()) {
                loadImage(item.iconUrl, crossfade = true)
            } else {
                setPlaceholderResource(
                    R.drawable.ic_camera,
                    getItemContext().getColor(R.color.primaryGrey)
                )
            }

            tag = item.iconUrl
        }

        val title = TextView(
            (itemView as ConstraintLayout).context,
            null,
            0,
            R.style.AppTheme_Label_Body
        ).apply {
            id = View.generateViewId()
            gravity = Gravity.START
            setTextColor(itemView.getThemeColor(R.attr.colorHighEmphasisOnPrimary))
            // The left padding of 12 and the margin of 16 below are raw pixels, not converted from
            // dp.
            setPadding(12, startAdvertisementPadding, startAdvertisementPadding, startAdvertisementPadding)
            text = item.title
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
            compoundDrawablePadding = startAdvertisementPadding
        }

        root.apply {
            addView(
                title,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            addView(service, ConstraintLayout.LayoutParams(imageSize, imageSize))
            val params = service.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(16, 0, 0, 0)
            service.layoutParams = params
        }

        constraintSet.apply {
            // Cloning after addView captures the new children. The icon is pinned top, bottom and
            // start to the parent, and the title fills the space from the icon's end to the
            // parent's end.
            clone(root)
            connect(service.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(service.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(service.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            connect(title.id, ConstraintSet.START, service.id, ConstraintSet.END)
            connect(title.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(title.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(title.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(root)
    }
}

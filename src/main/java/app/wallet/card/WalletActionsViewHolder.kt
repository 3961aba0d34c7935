/*
 * Lays out a row of action buttons from a page layout. Each item whose detail is an
 * ActionItemDetail becomes a vertical column holding a 32dp icon and a white caption, tagged with
 * the item's URL so that a click sends the URL to the listener. The columns are then chained
 * horizontally across the ConstraintLayout root through a ConstraintSet. The layouts and itemViews
 * lists track the built views from bind to recycle.
 */
package app.wallet.card

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import app.analytics.getItemContext
import ui.list.ItemViewHolder
import app.analytics.setClickListener
import app.analytics.viewDpToPx
import veldalin.nambaone.wallet.domain.shared.model.ActionItemDetail
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

public class WalletActionsViewHolder(parent: ViewGroup, val onItemClickListener: ((String) -> Unit)?) : ItemViewHolder<PageLayout.ActionPageLayout>(R.layout.item_wallet_actions, parent) {

    /**
     * Reused across binds, because clone at each bind resets it from the root's current children
     * before new constraints are added.
     */
    val constraints = ConstraintSet()
    /**
     * Icon and caption of each built column, kept so recycle can clear the loaded images.
     */
    val itemViews = mutableListOf<Pair<ImageWithPlaceholderView, TextView>>()
    /**
     * Built columns in item order, which becomes their left-to-right order in the chain. Bind
     * appends without clearing, so recycle has to run between binds for this list to hold only the
     * current columns.
     */
    val layouts = mutableListOf<LinearLayout>()

    override fun bindItem(item: PageLayout.ActionPageLayout) {
        item as PageLayout.ActionPageLayout

        val mainLayout = itemView as ConstraintLayout
        // Drops whatever columns a previous bind added before the new ones are built.
        mainLayout.removeAllViews()

        // The icon padding is 0dp, and sizePx is the icon's square side in pixels.
        val paddingSizePx = itemView.viewDpToPx(0)
        val sizePx = itemView.viewDpToPx(32)

        item.items.forEach {
            // An item whose detail is not an ActionItemDetail is skipped and gets no column.
            val action = it.detail as? ActionItemDetail ?: return@forEach

            LinearLayout(getItemContext()).apply {
                orientation = LinearLayout.VERTICAL
                // A generated id is needed so the ConstraintSet can refer to this column.
                id = ViewCompat.generateViewId()
                gravity = Gravity.CENTER
                // The URL travels in the view tag, where ActionTagClickHandler reads it back. A
                // tag that is not a String makes the click do nothing.
                tag = it.url
                setClickListener(ActionTagClickHandler(this@WalletActionsViewHolder))

                val image = ImageWithPlaceholderView(itemView.context).apply {
                    id = View.generateViewId()
                    setPadding(paddingSizePx, paddingSizePx, paddingSizePx, paddingSizePx)
                    loadImage(action.iconUrl, showPlaceholder = true)
                }

                val title =
                    TextView(mainLayout.context, null, 0, R.style.AppTheme_Label_Caption_Small).apply {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER
                        setTextColor(Color.WHITE)
                        text = action.title
                    }

                layouts.add(this)
                itemViews.add(Pair(image, title))

                addView(image, ViewGroup.LayoutParams(sizePx, sizePx))
                addView(title, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                mainLayout.addView(this)
            }
        }


        // Chain the action columns horizontally across the parent
        constraints.clone(mainLayout)
        // Every column is pinned 16dp below the parent's top, and its horizontal links depend on
        // its position.
        layouts.forEachIndexed { index, view ->
            constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, itemView.viewDpToPx(16))

            // The first column starts the chain at the parent start and uses spread-inside, so the
            // outer columns touch the parent edges. A lone column is instead centred between
            // parent start and end, because index 0 matches here before the last-column branch.
            // With three columns, 0 links parent to 1, 1 links 0 to 2, and 2 links 1 to parent.
            when (index) {
                0 -> {
                    if (layouts.size > 1) {
                        constraints.addToHorizontalChain(view.id, ConstraintSet.PARENT_ID, layouts[index + 1].id)
                        constraints.setHorizontalChainStyle(view.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                    } else {
                        constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        constraints.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }

                }

                // The last column links back to its predecessor and forward to the parent end.
                layouts.size - 1 -> constraints.addToHorizontalChain(view.id, layouts[index - 1].id, ConstraintSet.PARENT_ID)
                else -> constraints.addToHorizontalChain(view.id, layouts[index - 1].id, layouts[index + 1].id)
            }
        }

        // Nothing is positioned until the collected constraints are applied here.
        constraints.applyTo(mainLayout)
    }

    /**
     * Clears every loaded icon, empties each column and forgets all tracked views, so the next
     * bind starts from empty lists. The empty columns stay in the root until the next bind's
     * removeAllViews.
     */
    override fun recycle() {
        itemViews.forEach {
            it.first.clearImage()
        }
        layouts.forEach {
            it.removeAllViewsInLayout()
            it.removeAllViews()
        }
        layouts.clear()
        itemViews.clear()
    }
}

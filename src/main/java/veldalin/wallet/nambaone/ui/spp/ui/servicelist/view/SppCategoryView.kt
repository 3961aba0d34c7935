/*
 * Displays a list of SppCategory entries inside an expandable layout, with an optional title. The
 * view owns a MultiTypeAdapter whose holder factory gets a lambda that forwards clicks to
 * onProviderItemClickListener, so that listener can be set or replaced after construction.
 * ProviderViewHolder builds each row in code: on every bind it creates an icon and a title,
 * replaces the row's children and rebuilds the constraints with a reused ConstraintSet.
 */
package veldalin.wallet.nambaone.ui.spp.ui.servicelist.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getThemeColor
import app.spp.servicelist.item.CategoryHolderFactory
import app.spp.servicelist.item.ExpandStateNoOp
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import app.analytics.viewDpToPx
import veldalin.nambaone.wallet.domain.spp.model.SppCategory
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.expand.ExpandableLayout
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class SppCategoryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onProviderItemClickListener: ((SppCategory) -> Unit)? = null

    /**
     * The lambda reads the listener at click time; while it is null, clicks do nothing.
     */
    val adapter: ProviderAdapter = ProviderAdapter { item -> onProviderItemClickListener?.invoke(item) }

    init {
        inflate(context, R.layout.widget_provider, this)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = this.adapter
        findViewById<ExpandableLayout>(R.id.expandableLayout).setOnExpansionChangeListener(ExpandStateNoOp)
    }

    fun setItems(items: List<SppCategory>) {
        adapter.submitItems(items)
    }

    /**
     * GONE also removes the title's space from the layout, unlike INVISIBLE.
     */
    fun setTitleVisibility(isVisible: Boolean) {
        findViewById<TextView>(R.id.titleView).visibility = if (isVisible) VISIBLE else GONE
    }

    class ProviderAdapter(listener: (SppCategory) -> Unit) : MultiTypeAdapter<SppCategory>() {

        init {
            // Every item of class SppCategory is routed to rows made by CategoryHolderFactory.
            registerHolder(SppCategory::class.java, CategoryHolderFactory(listener))
        }
    }

    class ProviderViewHolder(parent: ViewGroup, onItemClickListener: (SppCategory) -> Unit) :
        ItemViewHolder<SppCategory>(R.layout.item_spp, parent, onItemClickListener) {
        /**
         * Kept per holder and reused across binds; clone overwrites its previous contents each
         * time.
         */
        private val constraintSet = ConstraintSet()
        override fun bindItem(item: SppCategory) {
            val category = item as SppCategory
            val containerView = itemView as ConstraintLayout
            // Dp values converted to pixels: 16 for the title padding, 8 for the icon padding, 40
            // for the icon's square size.
            val mediumPadding: Int = itemView.viewDpToPx(16)
            val padding: Int = itemView.viewDpToPx(8)
            val iconDimen: Int = itemView.viewDpToPx(40)

            // Without an image the title starts at the parent edge instead of after the icon
            val hasNoImage = category.image.isEmpty()

            // The icon is created even without an image, but set to GONE so it takes no space.
            val iconView = ImageWithPlaceholderView(containerView.context).apply {
                id = View.generateViewId()
                setPadding(padding, padding, padding, padding)
                loadImage(category.image, crop = true)
                tag = category.image
                visibility = if (category.image.isNotEmpty()) View.VISIBLE else View.GONE
            }

            val titleView = TextView(containerView.context, null, 0, R.style.AppTheme_Label_Body).apply {
                id = View.generateViewId()
                gravity = Gravity.START
                setTextColor(itemView.getThemeColor(R.attr.colorHighEmphasisOnPrimary))
                // Start padding is 16 dp with no image; with an image it is the literal 12 passed
                // as pixels, since the icon already sits to the left.
                setPadding(if (hasNoImage) mediumPadding else 12, mediumPadding, mediumPadding, mediumPadding)
                text = category.title
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
                compoundDrawablePadding = mediumPadding
            }

            containerView.apply {
                // Each bind adds a fresh icon and title, so the previous bind's views are cleared
                // first.
                removeAllViews()
                // Width 0 means match constraints, so the title stretches between its start anchor
                // and the parent end.
                addView(titleView, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(iconView, ConstraintLayout.LayoutParams(iconDimen, iconDimen))
                val layoutParams = iconView.layoutParams as ConstraintLayout.LayoutParams
                // These margin values are raw pixels; only the start side is set.
                layoutParams.setMargins(16, 0, 0, 0)
                iconView.layoutParams = layoutParams
            }

            constraintSet.apply {
                // Cloning picks up the newly added children, so connect can refer to their
                // generated ids.
                clone(containerView)
                connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(iconView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(iconView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                if (hasNoImage) {
                    connect(titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                } else {
                    connect(titleView.id, ConstraintSet.START, iconView.id, ConstraintSet.END)
                }
                // The title has no top constraint; only its start, end and bottom are tied.
                connect(titleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                // applyTo writes the constraints back to the children's layout params; without it
                // the new connections would not take effect.
                applyTo(containerView)
            }
        }
    }
}

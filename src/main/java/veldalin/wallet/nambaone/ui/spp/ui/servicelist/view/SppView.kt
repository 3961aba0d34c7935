/*
 * Shows a vertical list of services, plus a trailing load-more row, inside the
 * widget_provider_service layout. Callers push data through setItems, which diffs the old list
 * against the new one, and through setState, which adds, removes or refreshes the trailing row and
 * then passes the state to the endless recycler view. The adapter picks a row type by position:
 * any position past the item list becomes the load-more row. Service rows rebuild their icon and
 * title views from scratch on each bind.
 */
package veldalin.wallet.nambaone.ui.spp.ui.servicelist.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.getItemContext
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.SuccessState
import ui.paging.UiState
import app.analytics.setClickListener
import app.analytics.viewDpToPx
import app.spp.servicelist.item.LoadMoreForwarder
import app.spp.servicelist.item.LoadMoreClickListener
import app.spp.servicelist.item.LoadingItem
import app.spp.servicelist.item.ServiceClickForwarder
import app.spp.servicelist.item.ServiceDiffCallback
import app.spp.servicelist.item.ServiceItem
import app.spp.servicelist.item.ServiceItemClickListener
import app.spp.servicelist.item.SppListItem
import app.ui.util.getThemeColor
import app.ui.util.resolveThemeColor
import kotlinx.android.synthetic.main.widget_provider_service.view.endlessRecyclerView
import kotlinx.android.synthetic.main.widget_provider_service.view.titleView
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class SppView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Both callbacks start as null until a caller sets them; the adapter's forwarders are built
     * with this view.
     */
    var onServiceItemClickListener: ((Spp) -> Unit)? = null
    var onLoadMoreListener: (() -> Unit)? = null

    /**
     * Built during field initialization, which runs before the init block, so the adapter already
     * exists when it is attached below.
     */
    private val adapter = ServiceAdapter(
        onServiceItemClickListener = ServiceClickForwarder(this),
        onLoadMoreItemClickListener = LoadMoreForwarder(this)
    )

    init {
        // Inflation must come first, because endlessRecyclerView and titleView are children of the
        // inflated layout.
        View.inflate(context, R.layout.widget_provider_service, this)
        endlessRecyclerView.setAdapter(adapter)
        endlessRecyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
    }

    fun setItems(items: List<SppListItem>) {
        // The old list is captured before replacement so DiffUtil can compare both lists. toList
        // copies the caller's list, so later changes to that list do not alter the adapter's
        // snapshot.
        val oldItems = adapter.items
        val newItems = items.toList()
        // Items are swapped before the diff is dispatched so that rebinds triggered by it read the
        // new list; the true flag turns on move detection.
        adapter.items = newItems
        DiffUtil.calculateDiff(ServiceDiffCallback(oldItems, newItems), true).dispatchUpdatesTo(adapter)
    }

    fun setState(state: UiState) {
        // Only a change of state class touches the adapter. Two ErrorState instances count as the
        // same here, so the second one only reaches endlessRecyclerView.
        if (adapter.state.javaClass != state.javaClass) {
            val isNewStateLoadMore = adapter.isLoadMoreState(state)
            val isOldStateLoadMore = adapter.isLoadMoreState(adapter.state)
            adapter.state = state
            // Read after the new state is set, so it already includes or excludes the trailing
            // row. With 5 items, entering EmptyState gives 6 and inserts at 5, while leaving it
            // gives 5 and removes position 5, the old last row.
            val itemCount = adapter.itemCount
            when {
                // Moving between two load-more states, for example EmptyState to ErrorState, keeps
                // the row and only refreshes it. Moving between two states without the row changes
                // nothing.
                isOldStateLoadMore && isNewStateLoadMore -> adapter.notifyItemChanged(itemCount - 1)
                isOldStateLoadMore && !isNewStateLoadMore -> adapter.notifyItemRemoved(itemCount)
                !isOldStateLoadMore && isNewStateLoadMore -> adapter.notifyItemInserted(itemCount - 1)
            }
        }
        // Forwarded on every call, even when the adapter was left unchanged.
        endlessRecyclerView.setState(state)
    }

    fun setTitleVisibility(isVisible: Boolean) {
        titleView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    class ServiceAdapter(
        val onServiceItemClickListener: (Spp) -> Unit,
        val onLoadMoreItemClickListener: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: List<SppListItem> = mutableListOf()

        /**
         * SuccessState shows no load-more row, so the list starts with items only.
         */
        var state: UiState = SuccessState

        /**
         * Adds one extra row at the end while the state is EmptyState or ErrorState.
         */
        override fun getItemCount(): Int = items.size + if (isLoadMoreState(state)) 1 else 0

        /**
         * Layout ids double as view types, and onCreateViewHolder matches on them. The trailing
         * row has no item, so getOrNull yields null and that position gets the load-more layout.
         */
        override fun getItemViewType(position: Int): Int = when(items.getOrNull(position)) {
            is ServiceItem -> R.layout.item_spp
            else -> R.layout.item_load_more
        }

        /**
         * The trailing row has no backing item, so the load-more holder falls back to LoadingItem.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ServiceViewHolder -> holder.bind(items[position])
                is LoadMoreViewHolder -> holder.bind(items.getOrNull(position) ?: LoadingItem)
            }
        }

        /**
         * Payloads are ignored, so a partial update rebinds the whole row in the same way as a
         * full bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            when (holder) {
                is ServiceViewHolder -> holder.bind(items[position])
                is LoadMoreViewHolder -> holder.bind(items.getOrNull(position) ?: LoadingItem)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            R.layout.item_spp -> ServiceViewHolder(parent, onServiceItemClickListener)
            else -> LoadMoreViewHolder(parent, onLoadMoreItemClickListener)
        }

        // States that show the trailing load-more row
        fun isLoadMoreState(state: UiState): Boolean = when (state) {
            EmptyState, is ErrorState -> true
            else -> false
        }
    }

    class ServiceViewHolder(
        parent: ViewGroup,
        val onItemClickListener: (Spp) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spp, parent, false)
    ) {

        fun bind(item: SppListItem) {
            // The cast throws for anything but a ServiceItem; getItemViewType gives this holder's
            // layout only to ServiceItem positions.
            item as ServiceItem

            with (ConstraintSet()) {
                val rootView = itemView as ConstraintLayout
                // Holders are recycled, so the previous children are removed and both views are
                // rebuilt with fresh ids on every bind.
                rootView.removeAllViews()

                // Icon view
                val padding16 = itemView.viewDpToPx(16)
                val padding4 = itemView.viewDpToPx(4)
                val iconSize = itemView.viewDpToPx(40)
                val iconView = ImageWithPlaceholderView(rootView.context).apply {
                    id = View.generateViewId()
                    setPadding(padding4, padding4, padding4, padding4)

                    // With an empty URL nothing is loaded; a grey camera placeholder is shown on a
                    // bordered background tinted with the theme colour instead.
                    if (item.service.iconUrl.isNotEmpty()) {
                        loadImage(item.service.iconUrl, cache = true)
                    } else {
                        setPlaceholderResource(
                            R.drawable.ic_camera,
                            this@ServiceViewHolder.getItemContext().getColor(R.color.primaryGrey)
                        )
                        setBackgroundResource(R.drawable.bg_primary_border_12dp)
                        // mutate keeps the tint from spreading to other drawables that share the
                        // same resource's state.
                        background = background.mutate().apply {
                            val bkgColor = this@ServiceViewHolder.getItemContext().resolveThemeColor(R.attr.colorBackgroundOnPrimary)
                            setTint(bkgColor)
                        }
                    }
                    tag = item.service.iconUrl
                }

                // Title View
                val title = TextView(rootView.context, null, 0, R.style.AppTheme_Label_Body).apply {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    setTextColor(itemView.getThemeColor(R.attr.colorHighEmphasisOnPrimary))
                    setPadding(padding16, padding16, padding16, padding16)
                    text = item.service.title

                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_right,
                        0
                    )
                    // Puts the padding between the title text and the right arrow drawn at its
                    // end.
                    compoundDrawablePadding = padding16
                }

                // A width of 0 lets the constraints size the title between the icon and the
                // parent's end. Both views must be added before clone so that the set has entries
                // for their ids.
                rootView.addView(title, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
                rootView.addView(iconView, ConstraintLayout.LayoutParams(iconSize, iconSize))
                (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(16, 0, 0, 0)
                    iconView.layoutParams = this
                }

                // clone copies the children's current layout params. The connections below are
                // added on top, and applyTo writes them back to the root.
                clone(itemView as ConstraintLayout)
                connect(iconView.id, START, PARENT_ID, START)
                connect(iconView.id, TOP, PARENT_ID, TOP)
                connect(iconView.id, BOTTOM, PARENT_ID, BOTTOM)

                connect(title.id, START, iconView.id, END)
                connect(title.id, END, PARENT_ID, END)
                connect(title.id, BOTTOM, PARENT_ID, BOTTOM)

                applyTo(rootView)
            }

            // Set on every bind so the listener holds the item currently shown.
            itemView.setClickListener(ServiceItemClickListener(this, item))
        }
    }

    class LoadMoreViewHolder(
        parent: ViewGroup,
        val onClickItemListener: () -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_load_more, parent, false)
    ) {
        val loadMoreButton: ProgressButton = itemView.findViewById(R.id.loadMoreButton)
        fun bind(item: SppListItem) {
            // Reset on every bind because a reused holder may still show a loading or hidden
            // button from earlier.
            loadMoreButton.setLoading(false)
            itemView.setClickListener(LoadMoreClickListener(this))
            loadMoreButton.setVisibility(View.VISIBLE)
        }
    }

}

/*
 * Shows the main feed as a vertical list of page sections, each a PageLayout, with a shimmer
 * skeleton shown while content loads. MainFeedView inflates its layout, attaches FeedAdapter and
 * acts as the LayoutItemClickListener handed to the section holders, exposing nullable callbacks
 * that the host sets. FeedAdapter picks a holder by PageLayout subclass. Action rows are built in
 * code and chained with a ConstraintSet, card sections use a grid with header, expand and search
 * controls, and banners use a linear list. Holders build or fill their views in bindItem and undo
 * per-bind state in recycle.
 */
package veldalin.wallet.nambaone.ui.main.feed.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.core.decoration.addLinearSpacing
import app.ui.util.addSpacing
import app.analytics.dpToPx
import app.wallet.core.kit.itemContext
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import app.wallet.core.kit.onDebouncedTextChanged
import app.analytics.setClickListener
import app.analytics.setTouchHandler
import agent.patentconfirm.util.getOrientationCode
import app.feed.ui.ActionClickHandler
import app.feed.ui.ActionViewFactory
import app.feed.ui.CardActionCallback
import app.feed.ui.CardViewFactory
import app.feed.ui.ClearSearchAction
import app.feed.ui.DisplayOrderComparator
import app.feed.ui.DisplayOrderSecondComparator
import app.feed.ui.FeedItemDecoration
import app.feed.ui.LayoutItemAdapter
import app.feed.ui.LayoutItemClickListener
import app.feed.ui.MerchantViewFactory
import app.feed.ui.SearchQueryChangeHandler
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import veldalin.nambaone.wallet.domain.shared.model.ActionItemDetail
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

class MainFeedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    LayoutItemClickListener {

    /**
     * Created with this view as the listener, so clicks from the holders built by its factories
     * lead back to the callback properties below.
     */
    val adapter = FeedAdapter(this)

    /**
     * These stay null until the host assigns them. Action clicks deliver a String, and the other
     * kinds deliver the clicked LayoutItem.
     */
    override var onActionItemClickListener: ((String) -> Unit)? = null
    override var onBannerItemClickListener: ((LayoutItem) -> Unit)? = null
    override var onMerchantItemClickListener: ((LayoutItem) -> Unit)? = null
    override var onMerchantTagItemClickListener: ((LayoutItem) -> Unit)? = null
    override var onServiceItemClickListener: ((LayoutItem) -> Unit)? = null
    override var onUtilityItemClickListener: ((LayoutItem) -> Unit)? = null

    init {
        // Inflating must come first, because the recyclerView and skeleton looked up below come
        // from this layout.
        inflate(context, R.layout.widget_main_feed, this)

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(FeedItemDecoration(this))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    fun setLoading(isLoading: Boolean) {
        // The skeleton is looked up on every call, not cached.
        val skeleton = findViewById<ShimmerFrameLayout>(R.id.skeleton)
        skeleton.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            skeleton.showShimmer(true)
        } else if (skeleton.isShimmerVisible) {
            // Stop the shimmer only while it is shown
            skeleton.stopShimmer()
            skeleton.hideShimmer()
            skeleton.invalidate()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // INVISIBLE rather than GONE keeps the list's space in the layout while loading, whereas
        // the skeleton itself goes GONE once loading ends.
        recyclerView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    fun setItems(items: List<PageLayout>) {
        // Passes the whole list to the adapter, which matches each section to a holder by its
        // PageLayout class.
        adapter.submitItems(items)
    }

    /**
     * Each registration maps a PageLayout subclass to a factory given this listener. The factory
     * result is cast to the matching holder, so a factory returning another type fails at that
     * cast.
     */
    class FeedAdapter(onItemClickListener: LayoutItemClickListener) : MultiTypeAdapter<PageLayout>() {
        init {
            registerHolder(PageLayout.CardPageLayout::class.java) { MerchantViewFactory(onItemClickListener)(it) as CardsViewHolder }
            registerHolder(PageLayout.ActionPageLayout::class.java) { ActionViewFactory(onItemClickListener)(it) as ActionsViewHolder }
            registerHolder(PageLayout.BannerPageLayout::class.java) { CardViewFactory(onItemClickListener)(it) as BannersViewHolder }
        }
    }

    class ActionsViewHolder(
        parent: ViewGroup,
        val onItemClickListener: ((String) -> Unit)?
    ) : ItemViewHolder<PageLayout.ActionPageLayout>(R.layout.item_main_feed_actions, parent) {
        /**
         * Reused across binds, and refilled from the layout by clone before any connection is
         * made.
         */
        val constraintSet = ConstraintSet()
        /**
         * Kept so that recycle can clear each icon's image.
         */
        val iconAndLabels = mutableListOf<Pair<ImageWithPlaceholderView, TextView>>()
        /**
         * Holds containers in the order they were added, because the chaining below reads each
         * view's neighbours by index from this list.
         */
        val itemViews = mutableListOf<LinearLayout>()

        override fun bindItem(item: PageLayout.ActionPageLayout) {
            val layout = itemView as ConstraintLayout
            // Views from an earlier bind are dropped before the new ones are built.
            layout.removeAllViews()

            val iconLabelSpacingPx = itemView.dpToPx(0)
            val iconSizePx = itemView.dpToPx(32)

            item.items.forEach {
                // Items whose detail is not an ActionItemDetail get no view and no place in the
                // chain.
                val action = it.detail as? ActionItemDetail ?: return@forEach

                val container = LinearLayout(itemContext).apply {
                    orientation = LinearLayout.VERTICAL
                    id = ViewCompat.generateViewId()
                    gravity = Gravity.CENTER
                    // The item URL is carried on the container's tag, and the click handler is
                    // built with this holder.
                    tag = it.url
                    setClickListener(ActionClickHandler(this@ActionsViewHolder))
                }
                val icon = ImageWithPlaceholderView(itemView.context).apply {
                    id = View.generateViewId()
                    // Applies the 0 dp spacing from above on all four sides.
                    setPadding(iconLabelSpacingPx, iconLabelSpacingPx, iconLabelSpacingPx, iconLabelSpacingPx)
                    loadImage(action.iconUrl, showPlaceholder = true)
                }
                val label = TextView(itemView.context, null, 0, R.style.AppTheme_Label_Caption_Small).apply {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    text = action.title
                }

                itemViews.add(container)
                iconAndLabels.add(icon to label)

                // The icon is a fixed 32 dp square, and the label lands under it because the
                // container is vertical.
                container.addView(icon, ConstraintLayout.LayoutParams(iconSizePx, iconSizePx))
                container.addView(label, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ))

                layout.addView(container)
            }

            // Cloned after all containers are added, so the set already holds their generated ids.
            constraintSet.clone(layout)

            // Chain the action views horizontally across the parent
            itemViews.forEachIndexed { index, view ->
                constraintSet.connect(
                    view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    itemView.dpToPx(16)
                )
                // Each view also gets a 16 dp top margin. With three items A, B and C, A is
                // chained from the parent start to B in spread-inside style, B sits between A and
                // C, and C sits between B and the parent end. A single item is instead pinned to
                // both parent sides, which centres it.
                if (index == 0) {
                    if (itemViews.size > 1) {
                        constraintSet.addToHorizontalChain(view.id, ConstraintSet.PARENT_ID, itemViews[1].id)
                        constraintSet.setHorizontalChainStyle(view.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                    } else {
                        constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                } else if (index == itemViews.size - 1) {
                    constraintSet.addToHorizontalChain(view.id, itemViews[index - 1].id, ConstraintSet.PARENT_ID)
                } else {
                    constraintSet.addToHorizontalChain(view.id, itemViews[index - 1].id, itemViews[index + 1].id)
                }
            }

            // None of the chaining above takes effect until the set is applied to the layout.
            constraintSet.applyTo(layout)
        }

        /**
         * Clears images and container children so a reused holder keeps nothing from its previous
         * item. The lists are emptied so the next bind starts from scratch.
         */
        override fun recycle() {
            iconAndLabels.forEach {
                it.first.clearImage()
            }
            itemViews.forEach {
                it.removeAllViewsInLayout()
                it.removeAllViews()
            }
            itemViews.clear()
            iconAndLabels.clear()
        }
    }

    class CardsViewHolder(
        parent: ViewGroup,
        val onItemClickListener: LayoutItemClickListener
    ) : ItemViewHolder<PageLayout.CardPageLayout>(R.layout.item_main_feed_cards, parent), CoroutineScope {

        /**
         * This is the only job that recycle cancels. It is a var so that work started for this
         * holder can be stored here.
         */
        var coroutineJob: Job? = null

        val cardRecyclerView = itemView.findViewById<RecyclerView>(R.id.cardRecyclerView)
        val expandView = itemView.findViewById<VeldalinExpandView>(R.id.expandView)
        val adapter = LayoutItemAdapter(onItemClickListener)

        val searchEditText = itemView.findViewById<EditText>(R.id.searchEditText)

        init {
            // Spacing and the adapter are set once per holder here rather than on every bind.
            val paddingPx = itemView.dpToPx(16)
            cardRecyclerView.addSpacing(paddingPx, itemView.dpToPx(16))
            cardRecyclerView.adapter = adapter
        }

        /**
         * Each holder gets its own new Job on the main dispatcher, so anything that receives this
         * holder as a scope runs on the main thread.
         */
        override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

        override fun bindItem(item: PageLayout.CardPageLayout) {
            // A new grid manager is made on each bind, taking column count, orientation and
            // reverse order from the item's detail, so sections with different settings can reuse
            // this holder.
            cardRecyclerView.layoutManager = GridLayoutManager(
                itemView.context,
                item.detail.columnNumber,
                item.detail.getOrientationCode(),
                item.detail.reverseLayout
            )

            // sortedWith returns a sorted copy, leaving item.items in its original order.
            adapter.setItems(item.items.sortedWith(DisplayOrderSecondComparator()))
            expandView.setHeaderTitle(item.detail.title)
            // titleButton may be null, and in that case a null title is passed on.
            expandView.setActionTitle(item.detail.titleButton?.title)
            expandView.setExpandable(item.detail.isExpandable)
            searchEditText.visibility = if (item.detail.isSearchable) View.VISIBLE else View.GONE

            // The callback receives both the section and this holder.
            expandView.onActionClickListener = CardActionCallback(item, this)
            searchEditText.visibility = if (item.detail.isSearchable) View.VISIBLE else View.GONE
            // Each bind attaches a debounced text listener tied to this holder.
            searchEditText.onDebouncedTextChanged(listener = SearchQueryChangeHandler(this))
            searchEditText.setTouchHandler(ClearSearchAction(this))
        }

        override fun recycle() {
            coroutineJob?.cancel()
        }
    }

    class BannersViewHolder(
        parent: ViewGroup,
        onItemClickListener: LayoutItemClickListener
    ) : ItemViewHolder<PageLayout.BannerPageLayout>(R.layout.item_main_feed_banners, parent) {

        val bannerRecyclerView = itemView.findViewById<RecyclerView>(R.id.bannerRecyclerView)
        val bannerAdapter = LayoutItemAdapter(onItemClickListener)

        init {
            // Set once in init so that spacing is not added again on each bind.
            bannerRecyclerView.addLinearSpacing(spacing = itemView.dpToPx(16))
            bannerRecyclerView.adapter = bannerAdapter
        }

        override fun bindItem(item: PageLayout.BannerPageLayout) {
            val context = itemView.context
            bannerRecyclerView.layoutManager = item.detail.run {
                // A new LinearLayoutManager is made on each bind, with orientation and reverse
                // order taken from the detail.
                LinearLayoutManager(context, getOrientationCode(), reverseLayout)
            }
            // Banners are ordered with DisplayOrderComparator, while card sections use
            // DisplayOrderSecondComparator.
            bannerAdapter.setItems(item.items.sortedWith(DisplayOrderComparator()))
        }
    }
}

/*
 * Shows a shop catalog as a horizontal strip of sections (rv_category) above a two-column
 * staggered product grid (rv_products), where CategoryTitle headers in productList mark where each
 * section starts. Tapping a section scrolls the grid to its header. Scrolling the grid back to its
 * top selects the section whose header is first. onViewCreated must run before initVars, because
 * it stores root, providerId, sectionId, the scroll listeners and the scroller that initVars
 * relies on. showSectionList fills the two adapters that initVars builds, and section check state
 * is written back to the presenter.
 */
package kg.nambaway.client.ui.shop.catalog

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.IHasId
import kg.nambaway.client.data.model.shop.CategoryTitle
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.ui.shop.catalog.list.CatalogAdapter
import kg.nambaway.client.ui.shop.catalog.list.DiffUtilCallbackSection
import kg.nambaway.client.ui.shop.catalog.list.SectionAdapter
import kg.nambaway.client.ui.shop.product.ProductDialogFragment
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CatalogFragment : MvpAppCompatFragment(), CatalogView {

    /**
     * The presenter is created through Koin's get and held by Moxy's moxyPresenter delegate.
     */
    val presenter: CatalogPresenter by moxyPresenter {
        get<CatalogPresenter>()
    }
    private lateinit var currentAddress: Address
    private lateinit var order: Order
    private lateinit var tariff: Tariff
    private var providerId: String? = null
    private var isProviderTariff = false
    private var sectionId: String? = null

    private lateinit var root: View
    private lateinit var catalogAdapter: CatalogAdapter
    private lateinit var sectionAdapter: SectionAdapter
    private var profile: Profile? = null

    /**
     * Mixed list of Product and CategoryTitle items; the same list object is handed to
     * CatalogAdapter and refilled in place by showSectionList.
     */
    private val productList = mutableListOf<IHasId>()
    private var dialogProduct: ProductDialogFragment? = null
    private var sectionList: List<Section> = ArrayList()
    private var smoothProductScroller: RecyclerView.SmoothScroller? = null
    /**
     * Grid listener that selects a section when the user scrolls the grid to its top; it is
     * swapped out while a section tap drives the scroll.
     */
    private lateinit var onScrollListener: RecyclerView.OnScrollListener
    private var onScrollListenerOnSection: RecyclerView.OnScrollListener? = null

    /**
     * Called by the presenter with session data; it loads provider data, builds both adapters and
     * decorations, and logs the list view event.
     */
    override fun initVars(
        profile: Profile,
        order: Order,
        currentAddress: Address,
        tariff: Tariff,
    ) {
        this.currentAddress = currentAddress
        this.profile = profile
        this.order = order
        this.tariff = tariff
        // A tariff providerId of "0" means no provider tariff; any other value, such as "12", sets
        // isProviderTariff to true and loads that provider's list.
        isProviderTariff = tariff.providerId != "0"
        if (isProviderTariff) {
            presenter.getProvidersList(tariff.providerId, currentAddress)
        }
        // providerId comes from the "provider_id" fragment argument read in onViewCreated; the !!
        // throws if that argument is absent.
        presenter.getProvidersItems(providerId!!, sectionId)

        sectionAdapter = SectionAdapter(
            requireContext(),
            sectionList,
            profile,
            object : SectionAdapter.SectionListener {
                override fun onItemClick(section: Section) {

                    try {
                        // Centres the tapped chip in the strip, but only if its view is currently
                        // laid out, because findViewByPosition returns null otherwise.
                        val category = root.findViewById<RecyclerView?>(R.id.rv_category)
                        val linearLayoutManager = category?.layoutManager as LinearLayoutManager
                        val view = linearLayoutManager.findViewByPosition(sectionList.indexOf(section))
                        if (view != null) {
                            // Here intent holds the chip's adapter position and order holds a
                            // pixel offset; for a strip 1080 px wide and a chip 200 px wide the
                            // offset is 540 - 100 = 440.
                            val intent = requireView().findViewById<RecyclerView>(R.id.rv_category).getChildAdapterPosition(view)
                            val order = requireView().findViewById<RecyclerView>(R.id.rv_category).width / 2 - view.width / 2
                            linearLayoutManager.isSmoothScrollbarEnabled = true
                            linearLayoutManager.scrollToPositionWithOffset(intent, order)
                        }
                        // The shadow under the strip is hidden for the first section and shown for
                        // every other one.
                        requireView().findViewById<View>(R.id.view_shadow)
                            .setVisibility(sectionList.indexOf(section) != 0)

                    } catch (e: Exception) {
                        // Failures in the strip code are only logged, so the grid scroll below
                        // still runs.
                        e.printStackTrace()
                    }

                    val productRecycler = root.findViewById<RecyclerView>(R.id.rv_products)
                    val inn = productRecycler.layoutManager as StaggeredGridLayoutManager
                    // The header is found only if a CategoryTitle built from the section name
                    // equals the one stored in productList; otherwise no scroll happens.
                    val targetPosition = productList.indexOf(CategoryTitle(section.name))
                    if (targetPosition != -1) {
                        smoothProductScroller?.targetPosition = targetPosition
                        inn.startSmoothScroll(smoothProductScroller)
                    }
                    // reset product list listener
                    root.findViewById<RecyclerView>(R.id.rv_products).removeOnScrollListener(onScrollListener)
                    root.findViewById<RecyclerView>(R.id.rv_products)
                        .addOnScrollListener(onScrollListenerOnSection!!)
                    // Check flags are rewritten only when the selection changes: each section is
                    // checked exactly when it equals the tapped one, and each flag is passed to
                    // the presenter.
                    if (presenter.selectedCategoryId != section.sectionId) {
                        for (i in sectionList) {
                            i.isChecked = section == i
                            presenter.updateSectionCheck(i)
                        }
                    }
                    presenter.onSelectCategory(section.sectionId)
                    sectionAdapter.notifyDataSetChanged()
                }

            }
        )
        root.findViewById<RecyclerView>(R.id.rv_category).let {

            it.adapter = sectionAdapter
            it.setHasFixedSize(true)
            // Spacing rules: the first chip gets a large left and a small right gap, the last chip
            // a medium right gap, and all others a small right gap. With a single section the
            // first-chip rule wins.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = resources.getDimensionPixelSize(R.dimen.space_large_s)
                        outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_s)
                    } else if (parent.getChildAdapterPosition(view) == sectionList.size - 1) {
                        outRect.right = resources.getDimensionPixelSize(R.dimen.space_medium_m)
                    } else {
                        outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_s)

                    }
                }
            })
        }

        catalogAdapter = CatalogAdapter(
            requireContext(),
            productList,
            profile,
            tariff.tariffId,
            object : CatalogAdapter.ProductListener {
                // Cart counts and product photos are answered directly by the presenter for each
                // bound item.
                override fun checkCartCount(productId: String, tariffId: String) =
                    presenter.getCartItemCount(productId, tariffId)

                override fun checkProductPhotos(product: Product): List<ProductPhoto> {
                    return presenter.findProductPhotos(product)
                }

                // Opens the product dialog with the product, tariff id, section id and the item's
                // position in productList, which the dialog later hands back as index.
                override fun onClickProduct(product: Product, index: Int) {
                    val data = Bundle()
                    data.putSerializable("product", product)
                    data.putString("tariff_id", tariff.tariffId)
                    data.putString("section_id", product.sectionId)
                    data.putInt("index", index)

                    // A new dialog is created only when the previous one is not showing, which
                    // prevents stacked dialogs from repeated taps.
                    if (dialogProduct.isNotShowing()) {
                        dialogProduct = ProductDialogFragment.createInstance(
                            data,
                            object : ProductDialogFragment.OnProductUpdatedListener {
                                override fun onUpdatedProduct(
                                    deleted: Boolean,
                                    index: Int,
                                    count: Int,
                                ) {
                                    // When the tariff's cart has exactly one entry and findCutlery
                                    // returns non-null, the whole cart for that tariff is cleared
                                    // before the product count is updated.
                                    if (presenter.getCartList(tariff.tariffId).size == 1 && presenter.findCutlery(
                                            tariff.tariffId
                                        ) != null
                                    ) presenter.clearCart(tariff.tariffId)
                                    // The returned index must still point at a Product in
                                    // productList; the cast throws if it points at a
                                    // CategoryTitle.
                                    val product = productList[index] as Product
                                    product.count = count
                                    updateCatalogAdapter()

                                }

                                // Dismissal asks the host ShopRootActivity to recheck the cart;
                                // the host must be that activity type.
                                override fun onDialogDismiss() {
                                    (activity as ShopRootActivity?)!!.checkCart("")
                                }
                            })

                        dialogProduct?.show(childFragmentManager)
                    }
                }

                override fun onClickCategory(categoryTitle: CategoryTitle) {}
            })
        root.findViewById<RecyclerView>(R.id.rv_products).apply {
            itemAnimator = DefaultItemAnimator()
            // Two vertical columns; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets items move between
            // columns to close gaps left by uneven item heights.
            val staggeredLayoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL).also {
                // gap handling mode 2
                it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            layoutManager = staggeredLayoutManager
            adapter = catalogAdapter
        }
        // The fullscreen placeholder covers the empty grid until showSectionList fills productList
        // and hides it.
        if (productList.isEmpty()) requireView().findViewById<View>(R.id.fullscreen_dialog)
            .show()
        // The "view_item_list" event always carries city and client ids, plus provider_id for
        // provider tariffs or otherwise the provider name resolved by the presenter, which may be
        // null.
        val data = Bundle()
        data.putString("city_id", profile.cityId)
        data.putString("client_id", profile.clientId)
        if (isProviderTariff) {
            data.putString("provider_id", providerId)
        } else {
            data.putString("provider_name", presenter.getProvider(providerId!!)?.name)
        }
        AnalyticsHelper.pushEvent(requireActivity(), "view_item_list", data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_shop_catalog, container, false)
    }

    /**
     * Reads the fragment arguments and builds the listeners and scroller that initVars and the
     * section tap handler use later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        root = view
        providerId = requireArguments().getString("provider_id")
        sectionId = requireArguments().getString("section_id")

        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement counts. At the top of the grid (canScrollVertically(-1)
                // is false) and with the grid dragging or settling, the shadow is hidden and the
                // first header's section is selected. Anywhere else the shadow is shown.
                if (dy != 0) {
                    if (!root.findViewById<RecyclerView>(R.id.rv_products)
                            .canScrollVertically(-1) && recyclerView.scrollState > 0
                    ) {
                        //set selectedCategory
                        requireView().findViewById<View>(R.id.view_shadow).hide()

                        // Only a CategoryTitle at position 0 can select a section; the presenter
                        // maps its text to a Section, and a section missing from sectionList is
                        // ignored.
                        if (productList[0] is CategoryTitle) {
                            val category = presenter.getSectionByName((productList[0] as CategoryTitle).text)
                            if (sectionList.indexOf(category) != -1) {
                                val section = sectionList[sectionList.indexOf(category)]
                                // Reaching the first section also scrolls the strip back to its
                                // start.
                                if (sectionList.indexOf(category) == 0) scrollSection(0)
                                if (presenter.selectedCategoryId != section.sectionId) {
                                    for (i in sectionList) {
                                        i.isChecked = section == i
                                        presenter.updateSectionCheck(i)
                                    }
                                }
                                presenter.onSelectCategory(section.sectionId)
                                sectionAdapter.notifyDataSetChanged()
                            }
                        }
                    } else requireView().findViewById<View>(R.id.view_shadow).show()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        }
        // One-shot listener: when the grid stops after a section-driven scroll, it removes itself
        // and reinstalls onScrollListener.
        onScrollListenerOnSection = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // remove listener when list stopped on position
                    recyclerView.removeOnScrollListener(this)
                    recyclerView.addOnScrollListener(onScrollListener)
                }
            }
        }
        // SNAP_TO_START puts the target header at the top edge of the grid rather than just making
        // it visible.
        smoothProductScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showSectionList(sectionList: List<Section>, products: List<IHasId>) {
        // A copy is stored, so later changes to the caller's list do not affect sectionList.
        this.sectionList = sectionList.toList()
        val providerMainMode = (requireActivity() as ShopRootActivity).isProviderMainMode()
        // In provider main mode, a strip with zero or one section is hidden instead of being
        // filled.
        if (providerMainMode && sectionList.size <= 1) {
            root.findViewById<RecyclerView>(R.id.rv_category).hide()
        } else {
            sectionAdapter.setItems(sectionList, profile!!)
            sectionAdapter.notifyDataSetChanged()
        }
        // The first section becomes the default selection only if none is set and sections exist;
        // in every other case the placeholder is switched to the empty-list warning.
        if (presenter.selectedCategoryId == null && sectionList.isNotEmpty()) {
            presenter.selectedCategoryId = sectionList[0].sectionId
        } else {
            // show empty state because of empty product list
            requireView().findViewById<View>(R.id.view_shadow).hide()
            UiUtils.changeFullscreenDialogState(
                requireView().findViewById<View>(R.id.fullscreen_dialog),
                "WARNING", null, requireContext().getString(R.string.taxi_empty_list)
            )
        }
        // With no sections the method stops here, leaving productList unchanged and the warning
        // visible.
        if (sectionList.isEmpty()) return
        // The list is refilled in place and the whole grid is redrawn. The top-of-list listener is
        // then added, and the placeholder, including any warning set above, is hidden.
        if (productList.isNotEmpty()) productList.clear()
        productList.addAll(products)
        catalogAdapter.notifyDataSetChanged()
        val recycler = root.findViewById<RecyclerView?>(R.id.rv_products)
        recycler?.addOnScrollListener(onScrollListener)

        requireView().findViewById<View>(R.id.fullscreen_dialog).hide()
    }

    @SuppressLint("SetTextI18n")
    override fun showProviderAddress(address: ProviderAddress?, hours: Pair<String, String>) {
        address?.let {
            val textColor: Int
            var hoursString: String
            if (it.isWorkingNow) {
                textColor = R.color.textColorBlack
                hoursString =
                    getString(R.string.taxi_provider_working_start) + " " + hours.second
            } else {
                textColor = R.color.textColorRed
                hoursString =
                    getString(R.string.taxi_provider_working_closed) + " " + hours.first
            }

            requireView().findViewById<TextView>(R.id.tv_working_time)
                .setTextColor(requireContext().getColor(textColor))
            requireView().findViewById<TextView>(R.id.tv_working_time).text = hoursString
        }

    }

    /**
     * The provider name becomes the activity title only when the host is ShopRootActivity and not
     * in provider main mode.
     */
    override fun showProvider(pair: Pair<Provider, ProviderAddress>) {
        if (requireActivity() is ShopRootActivity && !(requireActivity() as ShopRootActivity).isProviderMainMode()) (requireActivity() as ShopRootActivity).setTitle(
            pair.first.name
        )
    }

    override fun showScreenState(screenState: ScreenState) {

    }

    /**
     * Reuses the product scroller on the strip's layout manager, so the chip at pos snaps to the
     * strip's start.
     */
    private fun scrollSection(pos: Int) {
        val linearLayoutManager = root.findViewById<RecyclerView>(R.id.rv_category)
            .layoutManager as LinearLayoutManager
        smoothProductScroller?.targetPosition = pos
        linearLayoutManager.startSmoothScroll(smoothProductScroller)
    }

    /**
     * Pushes the current productList and profile into the adapter; profile must already be set by
     * initVars.
     */
    private fun updateCatalogAdapter() {
        catalogAdapter.setItems(productList, profile!!)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSectionAdapter() {
        sectionAdapter.apply {
            "updateSectionAdapter old: ${sectionAdapter.getItems()}"
            "updateSectionAdapter sect: ${sectionList}"
            // Both the adapter's items and sectionList must contain only Section objects;
            // otherwise the !! throws.
            val oldItems = sectionAdapter.getItems().let { items ->
                if (items.all { it is Section }) items else null
            }!!
            val newItems = sectionList.toList().let { items ->
                if (items.all { it is Section }) items else null
            }!!
            // The diff is computed with move detection, and the new items are set before
            // dispatching, so the adapter's data matches the positions DiffUtil reports.
            val diffResult = DiffUtil.calculateDiff(DiffUtilCallbackSection(oldItems, newItems), true)
            sectionAdapter.setItems(sectionList, profile!!)
            diffResult.dispatchUpdatesTo(sectionAdapter)
        }
    }
}

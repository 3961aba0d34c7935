/*
 * Shows a bottom sheet where the user picks a shop address, with one page for each delivery type
 * of the given provider. onCreateDialog sets up the sheet window: a transparent background,
 * closing on the back key and, once shown, a fully expanded sheet that fills 90% of the screen
 * height. onCreateView reads the provider's delivery types, skips "inside", builds one
 * ShopAddressListFragment for each remaining type and feeds them through PagerAdapter into a
 * ViewPager tied to a TabLayout. When a page reports a chosen address, the address goes to the
 * OnAddressUpdatedListener from the constructor and the dialog closes. The presenter only pushes
 * the profile, which is kept in a field.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.address_shop_selection.fragment.ShopAddressListFragment
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.CollectionHelper
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import androidx.fragment.app.FragmentStatePagerAdapter

class AddressShopSelectionDialog() : MvpBottomSheetDialogFragment(), AddressShopSelectionView {

    private var profile: Profile? = null
    private lateinit var root: View
    /**
     * Set only by the three-argument constructor; every page's selection callback calls it.
     */
    private lateinit var listener: OnAddressUpdatedListener
    /**
     * Stored from the constructor but not read by anything shown here.
     */
    private var selectedAddress: Point? = null

    private var provider: Provider? = null

    /**
     * The presenter is obtained from Koin and managed by Moxy, which calls its onFirstViewAttach.
     */
    val presenter: AddressShopSelectionPresenter by moxyPresenter { get<AddressShopSelectionPresenter>() }

    constructor(
        provider: Provider?,
        selectedAddress: Point?,
        listener: OnAddressUpdatedListener
    ) : this() {
        this.provider = provider
        this.listener = listener
        this.selectedAddress = selectedAddress
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        root = View.inflate(requireContext(),R.layout.dialog_view_pager_root,null)
        // The parent of root is the sheet's container, so clearing its background lets the
        // layout's own background and shape show through.
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )

        // Dismiss when the back key is released
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == MotionEvent.ACTION_UP) {
                dismiss()
                // Returning true consumes the back event; any other key returns false so the
                // dialog handles it as usual.
                return@setOnKeyListener true
            }
            false
        }
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet: FrameLayout = bottomSheetDialog
                .findViewById<FrameLayout>(veldalin.wallet.nambaone.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams

            // This replaces the MATCH_PARENT height set just above with a fixed height in pixels.
            setupFullHeight(bottomSheet)

            // With collapsing skipped and the state set to expanded, the sheet opens at its full
            // height instead of stopping at a peek height.
            behavior.setSkipCollapsed(true)
            behavior.setHalfExpandedRatio(0.01f)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned from here becomes the dialog's content, and this root is the one all
        // later lookups use.
        root = View.inflate(requireContext(), R.layout.dialog_view_pager_root, null)

        val deliveryTypes: List<String> =
            if (provider != null) {
                // With no provider the list is empty, so no pages are built.
                CollectionHelper.convertStringToList(provider!!.deliveryType)
            } else {
                emptyList()
            }

        val fragments = mutableListOf<Fragment>()
        deliveryTypes.forEach { type ->
            if (type != "inside") {
                val fragment =
                    ShopAddressListFragment(
                        type, provider?.providerId,
                        object : ShopAddressListFragment.OnAddressChangedListener {
                            override fun onAddressSelected(address: Point) {
                                listener.onAddressSelected(address)
                                // The address is forwarded before the dialog closes, so the caller
                                // has it even though the page is then destroyed.
                                dialog?.dismiss()
                            }
                        }
                    )
                fragments.add(fragment)
            }
        }

        // Pages go to the child fragment manager, so their lifecycle follows this dialog's.
        val adapter = PagerAdapter(requireActivity(), childFragmentManager, fragments)
        root.findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // setupWithViewPager creates one tab for each page, using the adapter's getPageTitle for
        // its text.
        root.findViewById<TabLayout>(R.id.tab).setupWithViewPager(
            root.findViewById<ViewPager>(R.id.view_pager)
        )

        // With at most one page, the tab strip is hidden and a title built from that page's type
        // is shown instead.
        if (fragments.size <= 1) {
            root.findViewById<TabLayout>(R.id.tab).hide()
            // This is the same first non-"inside" type that built the only page; if there is none,
            // the title view keeps its state from the layout.
            val titleType = deliveryTypes.firstOrNull { it != "inside" }
            if (titleType != null) {
                root.findViewById<TextView>(R.id.tv_title).text =
                    BusinessUtils.getDeliveryDescription(requireContext(), titleType)
                root.findViewById<TextView>(R.id.tv_title).show()
            }
        }

        // Tabs exist even when the strip is hidden, so custom views are set for every tab either
        // way.
        val tabCount = root.findViewById<TabLayout>(R.id.tab).tabCount
        if (tabCount > 0) {
            (0 until tabCount).forEach { index ->
                val tab = root.findViewById<TabLayout>(R.id.tab).getTabAt(index)
                // Each tab's plain text is replaced by a checkable view built by the adapter.
                tab?.customView = adapter.getTabView(index)
            }
        }

        // The listener is added after the first tab is already selected, so it never fires for
        // that tab; getTabView pre-checks position 0 for that reason.
        root.findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<AppCompatCheckedTextView>(R.id.tab_item)?.isChecked = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<AppCompatCheckedTextView>(R.id.tab_item)?.isChecked = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            }
        )
        return root
    }

    private fun setupFullHeight(bottomSheet: View) {
        val displayMetrics = DisplayMetrics()
        // Example: a display 2000 px high gives an offset of 200 and a sheet height of 1800 px.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val offset = height / 10
        val newHeight = height - offset
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = newHeight
        bottomSheet.layoutParams = layoutParams
    }

    interface OnAddressUpdatedListener {
        fun onAddressSelected(address: Point)
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    override fun showScreenState(screenState: ScreenState) {

    }

    /**
     * Serves the prebuilt fragment list as pages, and titles and tab views by position.
     */
    class PagerAdapter(
        val context: Context,
        fm: FragmentManager,
        val fragmentList: List<Fragment>
    ) :
        // 1: only the current fragment is resumed
        FragmentStatePagerAdapter(fm, 1) {

        /**
         * Titles are a fixed pair indexed by page position: position 0 gets the shop default
         * title, position 1 gets pickup.
         */
        private val tabTitles = arrayOf(
            context.getString(R.string.taxi_shop_default_title),
            context.getString(R.string.taxi_delivery_type_pickup)
        )

        /**
         * The view is inflated with no parent because the tab sets it as its custom view.
         */
        @SuppressLint("InflateParams")
        fun getTabView(position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_shop_address_selector, null)
            view.findViewById<AppCompatCheckedTextView>(R.id.tab_item).text = tabTitles[position]
            view.findViewById<AppCompatCheckedTextView>(R.id.tab_item).background =
                context.getDrawable(R.drawable.bg_category_checkable)

            // The first tab starts checked to match the TabLayout's initial selection.
            if (position == 0) {
                view.findViewById<AppCompatCheckedTextView>(R.id.tab_item).isChecked = true
            }
            return view
        }

        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
    }
}

/*
 * Shows a full-height bottom sheet where the user swipes through a city's tariffs and picks one.
 * The Moxy presenter loads the profile and tariff list when the view first attaches and pushes
 * them through showProfile and showTariffList into the ViewPager2 adapter. The dialog only passes
 * the preselected tariff to the presenter and reports the page the user picks through
 * TariffSelectionListener. Arrow buttons and a page callback keep left and right navigation in
 * step with the current page; the callback is registered in setupDialog, re-registered on each
 * start and removed on each stop.
 */
package kg.nambaway.client.ui.dialog.tariff_detail

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.dialog.tariff_detail.list.TariffDetailViewPagerAdapter
import kg.nambaway.client.util.ui.setVisibility
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class TariffDetailDialog() : MvpBottomSheetDialogFragment(),
    TariffDetailView {

    /**
     * Created through Koin and held by Moxy; the dialog reads its tariffList both for arrow
     * visibility and to find the tariff to return on selection.
     */
    val presenter by moxyPresenter { get<TariffDetailPresenter>() }

    private var listener: TariffSelectionListener? = null
    private var adapter: TariffDetailViewPagerAdapter? = null
    private var tariff: Tariff? = null
    private var profile: Profile? = null
    lateinit var root: View

    /**
     * Only this constructor sets tariff and listener; with the no-argument one both stay null, so
     * no page is preselected and tapping select reports nothing.
     */
    constructor(tariff: Tariff?, listener: TariffSelectionListener) : this() {
        this.tariff = tariff
        this.listener = listener
    }

    private val viewPagerCallBack = object : ViewPager2.OnPageChangeCallback() {
        // With 3 tariffs, page 0 shows only the right arrow, page 2 only the left, and page 1
        // both; with 0 or 1 tariff neither arrow is shown.
        override fun onPageSelected(position: Int) {
            root.findViewById<ImageView>(R.id.iv_swipe_left).setVisibility(
                presenter.tariffList.size > 1 && position != 0
            )

            root.findViewById<ImageView>(R.id.iv_swipe_right).setVisibility(
                presenter.tariffList.size > 1 && position != presenter.tariffList.size - 1
            )
        }
    }

    override fun getTheme() = R.style.Theme_SetNavigationBarColor

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(requireContext(), R.layout.fragment_tariff_detail, null)
        dialog.setContentView(root)
        (root.parent as View).setBackgroundResource(R.drawable.bg_bottom_sheet)
        dialog.setOnShowListener {
            // Stretch the bottom sheet to full height and open it expanded
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behavior.skipCollapsed = true
            behavior.halfExpandedRatio = 0.01f
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The adapter starts with whatever list the presenter holds at this moment; showTariffList
        // later replaces it with the loaded list and refreshes it.
        adapter = TariffDetailViewPagerAdapter(presenter.tariffList)
        // This must be set before the presenter's first view attach, which reads it to choose the
        // starting page.
        presenter.selectedTariffId = tariff
        root.findViewById<ViewPager2>(R.id.tariff_detail_vp).adapter = adapter
        root.findViewById<ImageView>(R.id.iv_btn_close).setOnClickListener {
            dismiss()
        }
        root.findViewById<ImageView>(R.id.iv_swipe_left).setOnClickListener {
            root.findViewById<ViewPager2>(R.id.tariff_detail_vp)
                .setCurrentItem(root.findViewById<ViewPager2>(R.id.tariff_detail_vp).currentItem - 1)
        }
        root.findViewById<ImageView>(R.id.iv_swipe_right).setOnClickListener {
            root.findViewById<ViewPager2>(R.id.tariff_detail_vp)
                .setCurrentItem(root.findViewById<ViewPager2>(R.id.tariff_detail_vp).currentItem + 1)
        }
        root.findViewById<TextView>(R.id.tv_select).setOnClickListener {
            // The pager index matches the presenter's list because showTariffList hands the
            // adapter the same list the presenter stored.
            listener?.onTariffSelected(presenter.tariffList[root.findViewById<ViewPager2>(R.id.tariff_detail_vp).currentItem])
        }
        root.findViewById<ViewPager2>(R.id.tariff_detail_vp)
            .registerOnPageChangeCallback(viewPagerCallBack)
    }

    override fun onStart() {
        super.onStart()
        val pager = root.findViewById<ViewPager2>(R.id.tariff_detail_vp)
        // Removing the callback first stops it from being added twice, since setupDialog has
        // already registered it before the first start.
        pager.unregisterOnPageChangeCallback(viewPagerCallBack)
        pager.registerOnPageChangeCallback(viewPagerCallBack)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the callback is attached only while the dialog is started.
        root.findViewById<ViewPager2>(R.id.tariff_detail_vp)
            .unregisterOnPageChangeCallback(viewPagerCallBack)
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
        adapter?.profile = profile

    }

    override fun showTariffList(tariffList: List<Tariff>, targetPosition: Int) {
        adapter?.tariffList = tariffList
        adapter?.notifyDataSetChanged()
        // -1 comes from indexOf when the preselected tariff is missing from the city's list; in
        // that case the pager keeps its current page.
        if (targetPosition != -1)
            // Passing false jumps straight to the page without the swipe animation.
            root.findViewById<ViewPager2>(R.id.tariff_detail_vp).setCurrentItem(targetPosition, false)
    }

    /**
     * Implemented by the caller, which receives the tariff on the page that is showing when the
     * select text is tapped.
     */
    interface TariffSelectionListener {
        fun onTariffSelected(tariff: Tariff)
    }
}

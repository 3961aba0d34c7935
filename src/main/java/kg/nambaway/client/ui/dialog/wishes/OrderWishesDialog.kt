/*
 * Shows a full-height bottom sheet listing a tariff's options with selection counts. setupDialog
 * builds a WishesAdapter and asks OrderWishesPresenter for the tariff's options. The presenter
 * answers through showWishesList. optionList, selectedOptionList and selectedCount are rebuilt
 * from the options each time either the presenter or the adapter reports a list. Saving passes the
 * options to the presenter, reports the selected ones to the caller's listener, and closes the
 * sheet.
 */
package kg.nambaway.client.ui.dialog.wishes

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.ui.dialog.wishes.list.WishesAdapter
import kg.nambaway.client.util.ui.translateState
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The framework recreates fragments through the empty constructor. Only the secondary constructor
 * fills profile, tariffId and listener; without them setupDialog closes the sheet.
 */
class OrderWishesDialog() : MvpBottomSheetDialogFragment(), OrderWishesView {

    /**
     * This is the caller's entry point; the profile, tariff id and listener it sets are read by
     * setupDialog and the save button.
     */
    constructor(
        profile: Profile,
        tariffId: String,
        listener: OnWishesUpdatedListener
    ) : this() {
        this.profile = profile
        this.tariffId = tariffId
        this.listener = listener
    }

    val presenter: OrderWishesPresenter by moxyPresenter { get() }
    lateinit var profile: Profile
    lateinit var tariffId: String
    lateinit var listener: OnWishesUpdatedListener
    var root: View? = null

    /**
     * This holds the latest list from the presenter or the adapter. selectedOptionList keeps the
     * entries whose selectedCount is above zero, and selectedCount is the size of that list, not
     * the sum of the counts.
     */
    private var optionList = listOf<TariffOption>()
    private var selectedOptionList = mutableListOf<TariffOption>()
    private var selectedCount = 0
    lateinit var adapter: WishesAdapter

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Recreated by the system without the caller's profile, tariff and listener; nothing to show or report.
        if (!::listener.isInitialized) {
            dismiss()
            return
        }

        root = View.inflate(requireContext(), R.layout.dialog_order_wishes, null)
        dialog.setContentView(root!!)

        val parent = root!!.parent as View
        parent.setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (root?.parent as View).layoutParams =
                ((root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams).apply {

                }
        }

        // The adapter starts with the current optionList, which is empty on first creation until
        // showWishesList fills it.
        adapter =
            WishesAdapter(
                requireActivity(),
                optionList,
                profile,
                object : WishesAdapter.OnWishesUpdatedListener {
                override fun onWishesUpdated(optionList: List<TariffOption>) {
                    // The selection is rebuilt from scratch on every update. For example, counts
                    // 0, 2 and 1 leave two options selected and selectedCount at 2.
                    selectedCount = 0
                    selectedOptionList.clear()

                    optionList.forEach {
                        if (it.selectedCount > 0) {
                            selectedCount += 1
                            selectedOptionList.add(it)
                        }
                    }

                    this@OrderWishesDialog.optionList = optionList
            }
        })

        root!!.findViewById<RecyclerView>(R.id.rv_wishes).run {
            adapter = this@OrderWishesDialog.adapter
        }

        // This call comes after the adapter is assigned, because showWishesList calls
        // adapter.setItems on the lateinit adapter.
        presenter.showOptionsList(tariffId)
        // The presenter gets the full list first, then the listener gets only the selected options
        // and their count, and only then does the sheet close.
        root!!.findViewById<CardView>(R.id.btn_save_wishes).setOnClickListener {
            presenter.updateOptionCount(optionList)
            listener.onWishesUpdated(selectedOptionList, selectedCount)
            dialog.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val dialog = it as BottomSheetDialog

            val bottomSheetBehaviorView = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )

            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheetBehaviorView!!)
            // MATCH_PARENT makes the sheet fill the available height instead of wrapping its
            // content.
            val params =  bottomSheetBehaviorView.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetBehaviorView.layoutParams = params

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    BottomSheetBehavior<View>().translateState(newState)

                    // If a drag starts while the list is not scrolled to its top, the sheet is put
                    // back to expanded, so the gesture does not pull the sheet down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        if (root!!.findViewById<RecyclerView>(R.id.rv_wishes).canScrollVertically(-1)) {
                            // Not top
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                }

            })

            // With isFitToContents false, the behavior uses halfExpandedRatio, and 0.01 places
            // that stop almost at the bottom. skipCollapsed skips the collapsed state when the
            // sheet is hidden after being expanded.
            bottomSheetBehavior.halfExpandedRatio = 0.01f
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isFitToContents = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }

        // Only the back key's release closes the sheet, and that event is consumed.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }
        return dialog
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * The selection is recomputed from the presenter's list, so counts 1, 0 and 3 give two
     * selected options. The adapter then gets the list together with the current profile.
     */
    override fun showWishesList(optionList: List<TariffOption>) {
        this.optionList = optionList
        selectedOptionList = optionList.filter { it.selectedCount > 0 }.toMutableList()
        selectedCount = selectedOptionList.size
        adapter.setItems(
            optionList,
            profile
        )
    }

    /**
     * count is the number of options with a selectedCount above zero, which is always the size of
     * optionList as passed here.
     */
    interface OnWishesUpdatedListener {
        fun onWishesUpdated(optionList: List<TariffOption>, count: Int)
    }

}

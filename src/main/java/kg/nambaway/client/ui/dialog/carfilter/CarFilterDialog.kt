/*
 * Shows a full-height bottom sheet of car models for one tariff, each with a checked flag.
 * setupDialog builds the adapter and asks the presenter for the list. The presenter answers
 * through showModelList, and through showScreenState for loading and warnings. Each change in the
 * adapter replaces carList and rebuilds the checked subset. Save sends the whole list to the
 * presenter and the listener, then closes the sheet.
 */
package kg.nambaway.client.ui.dialog.carfilter

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.carfilter.list.CarFilterAdapter
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.translateState
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CarFilterDialog() : MvpBottomSheetDialogFragment(), CarFilterView {

    interface OnCarFilterUpdatedListener {
        /**
         * carList is the full list with checked flags, and checkedCount is how many are checked;
         * for example, five models with two checked give 2.
         */
        fun onCarFilterUpdated(carList: List<CarModel>, checkedCount: Int)
    }

    lateinit var profile: Profile
    lateinit var tariffId: String
    lateinit var listener: OnCarFilterUpdatedListener

    /**
     * Only this constructor sets the lateinit fields. If the fragment is built through the empty
     * constructor (the system recreating it), setupDialog closes the sheet before reading them.
     */
    constructor(
        profile: Profile,
        tariffId: String,
        listener: OnCarFilterUpdatedListener
    ) : this() {
        this.profile = profile
        this.tariffId = tariffId
        this.listener = listener
    }

    val presenter by moxyPresenter { get<CarFilterPresenter>() }

    /**
     * Starts empty and is replaced by showModelList and by every adapter update; save sends
     * whatever this holds.
     */
    private var carList = listOf<CarModel>()
    var root: View? = null

    private lateinit var adapter: CarFilterAdapter
    /**
     * Filled only in onFilterUpdated from the adapter's checked items; on save, its size becomes
     * checkedCount.
     */
    private val selectedCarList = ArrayList<CarModel>()

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Recreated by the system without the caller's data; nothing to show or report.
        if (!::listener.isInitialized) {
            dismiss()
            return
        }
        root = View.inflate(requireContext(), R.layout.dialog_car_filter, null)
        root?.let { view ->
            dialog.setContentView(view)
            (view.parent as View).setBackgroundColor(
                resources.getColor(
                    android.R.color.transparent,
                    requireActivity().theme
                )
            )

            val layoutInvisible = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            if (layoutInvisible) {
                val lp = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                (view.parent as View).layoutParams = lp
            }

            // The adapter starts with the current, initially empty, carList. It is assigned before
            // getCarList because showModelList calls adapter.setItems on this lateinit field.
            adapter = CarFilterAdapter(
                requireActivity(),
                carList,
                profile,
                object : CarFilterAdapter.CarFilterListener {
                    override fun onFilterUpdated(carList: List<CarModel>) {
                        // Clearing and then refilling keeps the subset in step with the newest
                        // list: three models with the first and third checked leave two entries
                        // here.
                        selectedCarList.clear()

                        carList.forEach {
                            if (it.checked) {
                                selectedCarList.add(it)
                            }
                        }

                        this@CarFilterDialog.carList = carList
                    }
                }
            )

            view.findViewById<RecyclerView>(R.id.rv_car_filter).adapter = adapter

            // Starts loading; the models arrive in showModelList and the progress state in
            // showScreenState.
            presenter.getCarList(profile, tariffId)

            view.findViewById<CardView>(R.id.btn_save_car_filter).setOnClickListener {
                // The presenter receives the list first, then the listener gets the list and
                // checked count, and only then does the dialog close.
                presenter.updateCarCheckedState(tariffId, carList)
                listener.onCarFilterUpdated(carList, selectedCarList.size)
                dialog.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so
        // BottomSheetDialogStyle applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialog ->
            dialog as BottomSheetDialog

            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Assigning the layout params back to the view makes it lay itself out again at full
            // parent height.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = bottomSheet.layoutParams

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    BottomSheetBehavior<View>().translateState(newState)

                    // While the list can still scroll up, dragging scrolls it instead of moving the sheet
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // canScrollVertically(-1) is true while the list is not scrolled to its
                        // top.
                        val can = root!!.findViewById<RecyclerView>(R.id.rv_car_filter)
                            .canScrollVertically(-1)

                        if (can) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
            // With isFitToContents off and skipCollapsed on, dragging down does not stop at a
            // collapsed height; the half-expanded ratio of 0.01 places that state at 1% of the
            // parent height.
            behavior.halfExpandedRatio = 0.01f
            behavior.skipCollapsed = true
            behavior.isFitToContents = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Back is consumed only on key release and dismisses the fragment; other key events fall
        // through to default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        return dialog
    }

    /**
     * Replaces the list and redraws the adapter; selectedCarList changes only on the next adapter
     * update.
     */
    override fun showModelList(carList: List<CarModel>) {
        this.carList = carList
        adapter.setItems(carList, profile)
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Loading shows the progress bar, hides btn_save and closes the keyboard. Warning shows a
     * snackbar with the string that ErrorUtils gives for errorMessage. Any other state shows
     * btn_save and hides the progress bar.
     */
    override fun showScreenState(screenState: ScreenState) {
        root?.findViewById<ProgressBar>(R.id.loading_dialog)?.setVisibility(screenState is ScreenState.Loading)
        root?.findViewById<AppCompatTextView>(R.id.btn_save)
            ?.setVisibility(screenState !is ScreenState.Loading)

        if (screenState is ScreenState.Loading) {
            UiUtils.hideKeyboard(requireActivity(), null)
        } else if (screenState is ScreenState.Warning) {
            UiUtils.showSnackBar(
                getString(ErrorUtils.getErrorDescription(screenState.errorMessage)),
                requireActivity()
            )
        }
    }
}

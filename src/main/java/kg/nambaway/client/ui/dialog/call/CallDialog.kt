/*
 * Shows a bottom sheet with one row per call option passed in as a pair of strings. Each row's
 * label comes from the pair's first element, and tapping a row hands that pair to the listener and
 * closes the sheet. On its first attach, the presenter reads the profile and sends it through the
 * view state into showProfile, which stores it. onCreateDialog opens the sheet fully expanded and
 * makes releasing Back dismiss the fragment.
 */
package kg.nambaway.client.ui.dialog.call

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CallDialog() : MvpBottomSheetDialogFragment(), CallView {

    lateinit var profile: Profile

    /**
     * The callback gets the tapped pair exactly as it was supplied, with both strings.
     */
    interface OnCallReceiverSelected {
        fun onSelected(item: Pair<String, String>)
    }

    var listener: OnCallReceiverSelected? = null
    /**
     * The list defaults to empty, so a sheet built through the no-argument constructor adds no
     * rows.
     */
    private var typeList: List<Pair<String, String>> = listOf()

    /**
     * Only this constructor supplies the options and listener; the no-argument one leaves the list
     * empty and the listener null.
     */
    constructor(typeList: List<Pair<String, String>>, listener: OnCallReceiverSelected?) : this() {
        this.typeList = typeList
        this.listener = listener
    }

    /**
     * Moxy creates the presenter lazily, and Koin's get builds the CallPresenter instance.
     */
    val presenter by moxyPresenter { get<CallPresenter>() }

    private lateinit var root: View

    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // The layout is inflated without a parent and then attached by setContentView, which puts
        // it inside the sheet container.
        root = View.inflate(requireContext(), R.layout.dialog_call, null)
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )

        // Rows are appended to ll_type_list in list order; duplicate pairs give duplicate rows.
        for (type in typeList) {
            val v = LayoutInflater.from(requireActivity()).inflate(R.layout.item_call_type, null)
            val tvText = v.findViewById<TextView>(R.id.tv_text)
            // The label is chosen by type.first: "CALL_DRIVER" gives taxi_driver, "CALL_OFFICE"
            // gives taxi_dispatcher, and any other value gives taxi_request_call.
            tvText.text = requireActivity().getString(
                when (type.first) {
                    "CALL_DRIVER" -> R.string.taxi_driver
                    "CALL_OFFICE" -> R.string.taxi_dispatcher
                    else -> R.string.taxi_request_call
                }
            )

            // The listener runs before dismiss; with a null listener the tap only closes the
            // sheet.
            v.setOnClickListener {
                listener?.onSelected(type)
                dismiss()
            }

            root.findViewById<LinearLayout>(R.id.ll_type_list).addView(v)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Back is consumed only on key release and dismisses the fragment; the press-down and all
        // other keys return false, so default handling goes on.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        // The sheet container is looked up once the dialog is shown, and it is forced to
        // STATE_EXPANDED instead of opening at its peek height.
        dialog.setOnShowListener { dialog ->
            dialog as BottomSheetDialog

            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }
}

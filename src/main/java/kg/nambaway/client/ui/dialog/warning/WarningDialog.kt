/*
 * Shows a bottom-sheet warning with a status image, a title and a description, and a "got it" card
 * that closes it. The view is inflated in setupDialog, and WarningPresenter later fills it in
 * through showWarning and showProfile. Moxy replays those calls from its view state, so the texts
 * come back after the view is recreated. The sheet opens fully expanded, and releasing the back
 * key closes it.
 */
package kg.nambaway.client.ui.dialog.warning

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class WarningDialog : MvpBottomSheetDialogFragment(), WarningView {

    /**
     * Moxy keeps this presenter across view recreation; Koin's get() builds it the first time.
     */
    val presenter: WarningPresenter by moxyPresenter { get() }
    lateinit var profile: Profile
    private lateinit var root: View

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(requireContext(), R.layout.dialog_warning, null)
        dialog.setContentView(root)

        // Makes the sheet's container transparent so that only the inflated layout's own
        // background shows.
        var parent = root.parent as View
        parent.setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )

        root.findViewById<CardView>(R.id.cv_got_it).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reads views from root, so setupDialog must have run first; if it has not, the lateinit
     * access throws. A success of true picks the OK image, and false picks the error image.
     */
    override fun showWarning(success: Boolean, title: String, subTitle: String) {
        val statusImage = if (success)
            R.drawable.coupon_ok else R.drawable.coupon_error

        root.findViewById<ImageView>(R.id.iv_status).setImageDrawable(
            resources.getDrawable(statusImage, requireActivity().theme)
        )

        root.findViewById<TextView>(R.id.tv_status).text = title
        root.findViewById<TextView>(R.id.tv_status_description).text = subTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Only the back key's release closes the sheet, and returning true marks the event as
        // handled; every other key goes on to the default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }

        // Forces the expanded state once the sheet is shown. The !! throws if the material
        // design_bottom_sheet container is not found.
        dialog.setOnShowListener {
            val dialog = it as BottomSheetDialog

            val bottomSheetBehaviorView = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )

            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheetBehaviorView!!)

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }
}

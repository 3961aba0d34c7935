/*
 * Shows a bottom sheet of order reject causes and reports the chosen one to the listener. The
 * presenter fills it through showCausesList, which adds one clickable row per cause. A cause other
 * than code "51" is reported at once, while "51" opens a comment box whose confirm button sends
 * the typed text under that code. setupDialog must run before showCausesList, because that method
 * reaches the list and the comment box through root.
 */
package kg.nambaway.client.ui.dialog.reject_causes

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.dialog_reject_causes.view.*
import kotlinx.android.synthetic.main.item_reject_cause.view.*
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.MoxyKtxDelegate
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class RejectCausesDialog() : MvpBottomSheetDialogFragment(), RejectCausesView {

    /**
     * Set only by the secondary constructor; with the no-argument constructor it stays null and
     * every onReject call is skipped.
     */
    private var listener: OnRejectCauseSelectedListener? = null
    lateinit var profile: Profile

    lateinit var root: View

    constructor(listener: OnRejectCauseSelectedListener) : this() {
        this.listener = listener
    }

    /**
     * Moxy creates the presenter lazily under this fixed tag, with its dependencies taken from
     * Koin; the preferences helper is the one registered under the "TAXI_SCOPE" qualifier.
     */
    private val presenter: RejectCausesPresenter by MoxyKtxDelegate(
            mvpDelegate,
            "${RejectCausesPresenter::class.java.name}.presenter"
    ) {
        RejectCausesPresenter(
                requireContext(),
                get<ProfileRepository>(),
                get<PreferencesHelper>(named("TAXI_SCOPE"))
        )
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context, R.layout.dialog_reject_causes, null)

        dialog.setContentView(root)

        val parent = root.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // Expands the sheet fully once it is shown, instead of leaving it at its collapsed height.
        dialog.setOnShowListener {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(veldalin.wallet.nambaone.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Handles back on key release only, and only while the dialog is cancelable; other keys
        // fall through to default handling.
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP && this.isCancelable) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }

        this.root.findViewById<CardView>(R.id.cv_confirm).setOnClickListener {
            // A blank or whitespace-only comment is refused with an error on the field; otherwise
            // the trimmed text is sent under code "51" and the sheet closes 200 ms later.
            if (this.root.ed_comment.text.toString().trim().isNotEmpty()) {
                listener?.onReject(RejectCause("51", this.root.ed_comment.text.toString().trim()))
                this.root.postDelayed({ this.dismiss() }, 200)
            } else {
                this.root.ed_comment.error = getString(R.string.taxi_order_reject_cause_empty_comment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    @SuppressLint("InflateParams")
    override fun showCausesList(causes: List<RejectCause>) {
        /* Добавляем list view causes*/
        for (index in 0..causes.lastIndex) {
            val inflatedView = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.item_reject_cause, null)

            inflatedView.tv_cause.text = causes[index].text

            // When "51" is the only cause, as in the presenter's fallback, the comment box opens
            // at once with the keyboard and the row's own label is hidden.
            if (causes.size == 1 && causes[0].code == "51") {
                inflatedView.tv_cause.hide()
                root.comment.show()
                UiUtils.showKeyboard(requireContext(), root.ed_comment)
            }

            inflatedView.setOnClickListener {
                // A "51" row only reveals and focuses the comment box; reporting then waits for
                // the confirm button.
                if (causes[index].code != "51") {
                    listener?.onReject(causes[index])
                    inflatedView.postDelayed({ dismiss() }, 200)
                } else {
                    root.comment.show()
                    inflatedView.postDelayed({ root.ed_comment.requestFocus() }, 200)
                }
            }
            root.lv_causes.addView(inflatedView)
        }
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    interface OnRejectCauseSelectedListener {
        fun onReject(causeItem: RejectCause)
    }
}

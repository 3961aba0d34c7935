/*
 * A bottom-sheet dialog where the user enters a coupon code, sends it to the presenter and then
 * sees the result the presenter pushes back through showScreenState. setupDialog inflates the
 * layout, stores it in root and wires the activate button to presenter.activateBonus with the
 * typed text. A Loading state locks input and cancellation and shows a spinner. Every other state
 * hides the input, shows a status block and rebinds the same button to dismiss. Since
 * showScreenState reads root, it needs setupDialog to have run first.
 */
package kg.nambaway.client.ui.dialog.promocode

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ui.UiUtils

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

class PromoCodeDialog() : MvpBottomSheetDialogFragment(), PromoCodeView {
    /**
     * The presenter instance comes from Koin and is held by the Moxy delegate, which scopes it to
     * this fragment.
     */
    val presenter by moxyPresenter { get<PromoCodePresenter>() }
    /**
     * Only showProfile assigns this, and nothing in this class reads it.
     */
    lateinit var profile: Profile
    /**
     * Only the one-argument constructor sets this. After the framework recreates the fragment
     * through the no-arg constructor, it stays unset until assigned, and reading it throws.
     */
    lateinit var listener: PromoCodeDialog.OnPromoCodeUpdatedListener
    /**
     * This holds the inflated layout. Every findViewById call in showScreenState goes through it.
     */
    private lateinit var root: View

    constructor(listener: PromoCodeDialog.OnPromoCodeUpdatedListener) : this() {
        this.listener = listener
    }

    interface OnPromoCodeUpdatedListener {
        fun onPromoCodeUpdated(promoCode: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheetDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Back is acted on only at ACTION_UP, and returning true consumes it. The matching
                // ACTION_DOWN returns false and passes through unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss()
                    return true
                }
                return false
            }
        })
        // Once the dialog is shown, the sheet is forced to STATE_EXPANDED so the whole form is
        // visible at once.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(veldalin.wallet.nambaone.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return bottomSheetDialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        root = View.inflate(requireContext(), R.layout.dialog_promo_code, null)
        dialog.setContentView(root)

        (root.getParent() as View).setBackgroundColor(
            getResources()
                .getColor(android.R.color.transparent, requireActivity().theme)
        )

        root.findViewById<EditText>(R.id.ed_coupon).requestFocus()

        // Initially the button submits whatever text is in the field. showScreenState later
        // replaces this listener.
        root.findViewById<CardView>(R.id.btn_activate_bonus).setOnClickListener {
            presenter.activateBonus(root.findViewById<EditText>(R.id.ed_coupon).text.toString())
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        // While loading, the keyboard is hidden and the field is disabled. isCancelable is false,
        // so the fragment cannot be cancelled until a later state sets it back to true.
        if (screenState is ScreenState.Loading) {
            UiUtils.hideKeyboard(requireActivity(), root.findViewById<EditText>(R.id.ed_coupon))
            root.findViewById<EditText>(R.id.ed_coupon).isEnabled = false
            isCancelable = false
            root.findViewById<ProgressBar>(R.id.loading_dialog).visibility = View.VISIBLE
            root.findViewById<AppCompatTextView>(R.id.text_btn_check).visibility = View.GONE
        } else if (screenState is ScreenState.Warning) {
            root.findViewById<EditText>(R.id.ed_coupon).isEnabled = true
            isCancelable = true
            root.findViewById<ProgressBar>(R.id.loading_dialog).visibility = View.GONE
            root.findViewById<AppCompatTextView>(R.id.text_btn_check).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            root.findViewById<EditText>(R.id.ed_coupon).visibility = View.GONE

            root.findViewById<LinearLayout>(R.id.ll_status).visibility = View.VISIBLE
            root.findViewById<ImageView>(R.id.iv_status)
                .setImageDrawable(resources.getDrawable(R.drawable.coupon_error, requireActivity().theme))
            // Only an exact match of "CODE_NOT_FOUND" shows the not-found texts. Any other message
            // shows the generic wrong-code texts.
            if (screenState.errorMessage == "CODE_NOT_FOUND") {
                root.findViewById<TextView>(R.id.tv_status).text =
                    getString(R.string.taxi_coupon_warning_not_found)
                root.findViewById<TextView>(R.id.tv_status_description).text =
                    getString(R.string.taxi_coupon_warning_not_found_description)
            } else {
                root.findViewById<TextView>(R.id.tv_status).text =
                    getString(R.string.taxi_coupon_warning_is_wrong)
                root.findViewById<TextView>(R.id.tv_status_description).text =
                    getString(R.string.taxi_coupon_warning_is_wrong_description)
            }
            root.findViewById<AppCompatTextView>(R.id.text_btn_check)
                .text = getString(R.string.taxi_button_got_it)

            // Rebinding replaces the submit listener, so after a result is shown the button only
            // closes the dialog and cannot resubmit.
            root.findViewById<CardView>(R.id.btn_activate_bonus).setOnClickListener {
                dismiss()
            }
        } else {
            root.findViewById<EditText>(R.id.ed_coupon).isEnabled = true
            isCancelable = true
            root.findViewById<ProgressBar>(R.id.loading_dialog).visibility = View.GONE
            root.findViewById<AppCompatTextView>(R.id.text_btn_check).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            root.findViewById<EditText>(R.id.ed_coupon).visibility = View.GONE

            root.findViewById<LinearLayout>(R.id.ll_status).visibility = View.VISIBLE

            // An action of 1 shows the success icon and formats presenter.promo into the
            // description. Any other value, such as 0 or 2, shows the failure texts.
            when (screenState.action) {
                1 -> {
                    root.findViewById<ImageView>(R.id.iv_status)
                        .setImageDrawable(resources.getDrawable(R.drawable.coupon_ok, requireActivity().theme))
                    root.findViewById<TextView>(R.id.tv_status).text =
                        getString(R.string.taxi_coupon_added_status_success)
                    root.findViewById<TextView>(R.id.tv_status_description).text =
                        getString(R.string.taxi_coupon_added_description_success, presenter.promo)
                }
                else -> {
                    root.findViewById<ImageView>(R.id.iv_status)
                        .setImageDrawable(resources.getDrawable(R.drawable.coupon_error, requireActivity().theme))
                    root.findViewById<TextView>(R.id.tv_status).text =
                        getString(R.string.taxi_coupon_added_status_fail)
                    root.findViewById<TextView>(R.id.tv_status_description).text =
                        getString(R.string.taxi_coupon_added_description_fail)
                }
            }

            // The button label changes to "got it" for both outcomes, because from here it only
            // dismisses.
            root.findViewById<AppCompatTextView>(R.id.text_btn_check)
                .text = getString(R.string.taxi_button_got_it)

            root.findViewById<CardView>(R.id.btn_activate_bonus).setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The profile pushed by the presenter is just stored, and nothing on screen changes.
     */
    override fun showProfile(profile: Profile) {
        this.profile = profile
    }
}

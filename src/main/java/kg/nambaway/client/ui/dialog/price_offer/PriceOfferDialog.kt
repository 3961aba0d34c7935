/*
 * Shows a bottom sheet where the user raises or lowers an offered price in steps of 10 and
 * confirms it by tapping a card, which passes the price as a string to the listener. The
 * presenter, which moxy creates and Koin resolves, delivers the profile through showProfile and
 * then init. init writes the notice and the first price label, and both labels use the profile's
 * currency. showPrice reads the lateinit profile, so a plus or minus tap before showProfile has
 * run would throw.
 */
package kg.nambaway.client.ui.dialog.price_offer

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.UiUtils
import kotlinx.android.synthetic.main.dialog_price_offer.view.*
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class PriceOfferDialog() : MvpBottomSheetDialogFragment(), PriceOfferView {

    /**
     * moxy creates this presenter and attaches the dialog as its view; Koin's get() supplies the
     * instance.
     */
    val presenter: PriceOfferPresenter by moxyPresenter { get<PriceOfferPresenter>() }

    private lateinit var root: View
    /**
     * Set only by the two-argument constructor; when it is null the card tap just dismisses.
     */
    private var listener: OnPriceOfferedListener? = null
    /**
     * Starts from the string given to the constructor, or 0.0 with the no-argument constructor.
     */
    private var price: Double = 0.0
    private lateinit var profile: Profile

    interface OnPriceOfferedListener {
        fun onPriceOffered(price: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                dismiss();
                true
            } else false
        }
        bottomSheetDialog.setOnShowListener { _ ->
            val behavior = bottomSheetDialog.behavior
            // Expands the sheet when it appears, and the callback hides the keyboard whenever the
            // sheet is dragged.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, i: Int) {}

                override fun onSlide(bottomSheet: View, v: Float) {
                    requireActivity().let {
                        UiUtils.hideKeyboard(it, bottomSheetDialog.currentFocus)
                    }
                }
            })
        }
        return bottomSheetDialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context , R.layout.dialog_price_offer , null)
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        root.card_order_with_price.setOnClickListener {
            // Passes the Double's own text form, so 150.0 arrives as "150.0".
            listener?.onPriceOffered(price.toString())
            dismiss()
        }

        root.btn_minus.setOnClickListener {
            // Clamps at zero: 25.0 becomes 15.0, but 5.0 becomes 0.0 instead of -5.0.
            if (price - 10.0 >= 0.0) {
                price -= 10.0
            } else {
                price = 0.0
            }
            showPrice()
        }

        root.btn_plus.setOnClickListener {
            // There is no upper limit.
            price += 10.0
            showPrice()
        }
    }

    constructor(price: String,
                listener: OnPriceOfferedListener) : this() {
        this.listener = listener
        // A string that is not a number, including an empty one, throws NumberFormatException
        // here.
        this.price = price.toDouble()
    }

    private fun showPrice() {
        root.tv_price.text = getString(R.string.taxi_price_offer_price, RoundUtils.getCostInteger(price), BusinessUtils.getCurrencySymbol(requireActivity(), profile.balanceCurrency))
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * The notice is written once, with the price as it stands at this moment; later taps update
     * only tv_price.
     */
    override fun init(profile: Profile) {
        root.tv_notice.text = getString(R.string.taxi_price_offer_notice, RoundUtils.getCostInteger(price), BusinessUtils.getCurrencySymbol(requireActivity(), profile.balanceCurrency))
        showPrice()
    }

    override fun showScreenState(screenState: ScreenState) {
        // nothing to do
    }
}

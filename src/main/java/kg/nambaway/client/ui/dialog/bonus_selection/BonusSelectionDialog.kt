/*
 * Bottom sheet where the user picks how many bonus points to apply to an order, using a seek bar.
 * Its presenter sends the profile, which caps the bar at the smaller of the order cost and the
 * bonus balance. It then sends any bonus already stored on the order. Saving writes the count
 * through the presenter, tells the optional listener and dismisses. orderCost is kept across
 * recreation, but the listener is not.
 */
package kg.nambaway.client.ui.dialog.bonus_selection

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.MoxyKtxDelegate
import org.koin.android.ext.android.get

class BonusSelectionDialog() : MvpBottomSheetDialogFragment(), BonusSelectionView {

    /**
     * Restored from the saved state, while the listener is not, hence the isInitialized check on
     * save.
     */
    var orderCost = 0.0
    var bonusCount = 0
    lateinit var root: View
    lateinit var profile: Profile

    lateinit var listener: OnConfirmListener

    interface OnConfirmListener {
        fun onConfirm(bonusCount: Int)
    }

    constructor(cost: Double, listener: OnConfirmListener) : this() {
        this.orderCost = cost
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { orderCost = it.getDouble(KEY_ORDER_COST, orderCost) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble(KEY_ORDER_COST, orderCost)
    }

    private companion object {
        const val KEY_ORDER_COST = "order_cost"
    }

    /**
     * The presenter instance comes from Koin and is kept by Moxy under this class-name tag.
     */
    val presenter: BonusSelectionPresenter by MoxyKtxDelegate(mvpDelegate, BonusSelectionPresenter::class.java.name + ".presenter") {
        get<BonusSelectionPresenter>()
    }
    
    override fun setupDialog(dialog: Dialog, style: Int) {
        // showProfile and showSelectedValue both look up views through root.
        root = View.inflate(context, R.layout.dialog_bonus_selection, null)
        
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // Back is handled on key release, closing the sheet and consuming the event.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }

        // Bonus
        root.findViewById<AppCompatSeekBar>(R.id.bonus_count).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Follows every progress change, including ones set by showSelectedValue, so save
                // always uses the bar's value.
                bonusCount = progress

                root.findViewById<AppCompatTextView>(R.id.tv_use_count).text = getString(R.string.taxi_button_apply_counted, bonusCount.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        root.findViewById<CardView>(R.id.btn_save).setOnClickListener {
            // The order is updated before the listener hears of the count.
            presenter.updateOrder(bonusCount)
            if (::listener.isInitialized) listener.onConfirm(bonusCount)
            dismiss()
        }
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
        // The max is the smaller of the order cost and the bonus balance, each cut to Int: cost
        // 150.7 with bonus 80 gives 80, and cost 50.9 with bonus 80 gives 50.
        root.findViewById<AppCompatSeekBar>(R.id.bonus_count).max = (if (orderCost.toInt() < profile.bonusValue.toDouble().toInt()) orderCost else profile.bonusValue.toDouble()).toInt()
        root.findViewById<TextView>(R.id.tv_max_count).text = (if (orderCost.toInt() < profile.bonusValue.toDouble().toInt()) orderCost else profile.bonusValue.toDouble()).toInt().toString()
    }

    override fun showSelectedValue(value: Int) {
        // SeekBar clamps the value to the max set by showProfile, and a change fires
        // onProgressChanged, updating bonusCount and the label.
        root.findViewById<AppCompatSeekBar>(R.id.bonus_count).progress = value
    }
}

/*
 * Bottom sheet that asks the user to confirm a tip for the driver and reports the answer to a
 * TipActionListener. The amount is either a percentage of summaryCost or a fixed value, shown with
 * the currency symbol of the profile. The four-argument constructor has to be used, because
 * setupDialog closes the sheet when tip was never set. The presenter, created through Koin, later
 * replaces the constructor's profile with the repository's one through showProfile.
 */
package kg.nambaway.client.ui.dialog.tips_confirmation

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.util.Pair

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.RoundUtils

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.MoxyKtxDelegate

import org.koin.android.ext.android.get

class TipsConfirmationDialog constructor() : MvpBottomSheetDialogFragment(),
    TipsConfirmationView {

    lateinit var tip: Pair<WorkerTipsType, Float>
    private var summaryCost: String = "0.0"
    lateinit var profile: Profile
    lateinit var root : View

    /**
     * This constructor is the only path that sets tip and summaryCost; without them (the system
     * recreating the sheet) setupDialog closes it. The profile can later be replaced by showProfile.
     */
    constructor(
        profile: Profile,
        tip: Pair<WorkerTipsType, Float>,
        summaryCost: String,
        listener: TipActionListener
    ) : this() {
        this.profile = profile
        this.tip = tip
        this.summaryCost = summaryCost
        this.listener = listener
    }

    /**
     * Cancelling the sheet counts as a rejection.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onTipRejected()
    }

    var listener: TipActionListener? = null
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Recreated by the system without the caller's tip and listener; nothing to confirm.
        if (!::tip.isInitialized) {
            dismiss()
            return
        }
        root = View.inflate(context, R.layout.dialog_tip_confirmation, null)
        dialog.setContentView(root)
        (root.parent as View)
            .setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // Releasing the back key dismisses the sheet directly and does not call the listener.
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                dismiss()
                  true
            } else false
        }

        // For a 10 percent tip and summaryCost "250", RoundUtils.roundCost gets 250 * 0.1 = 25; a
        // fixed tip of 50 reaches normalizeCost as "50.0", and "0" is shown if that returns null.
        val cost = if (tip.first == WorkerTipsType.PERCENT) {
            RoundUtils.roundCost(summaryCost.toDouble() * (tip.second / 100))
        } else RoundUtils.normalizeCost(tip.second.toString()) ?: "0"

        root.findViewById<TextView>(R.id.title)
            .text = getString(R.string.taxi_tips_quantity_will_be_debited, cost, " ${BusinessUtils.getCurrencySymbol(requireContext(), profile.balanceCurrency)}")

        // Both buttons notify the listener first and then dismiss.
        root.findViewById<Button>(R.id.btn_accept)
            .setOnClickListener {
                listener?.onTipAccepted()
                dismiss()
            }

        root.findViewById<Button>(R.id.btn_reject)
            .setOnClickListener {
                listener?.onTipRejected()
                dismiss()
            }
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Moxy binds the presenter to this dialog's mvpDelegate under a tag built from the presenter's
     * class name.
     */
    val presenter: TipsConfirmationPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TipsConfirmationPresenter::class.java.name + ".presenter"
    ) {
        get<TipsConfirmationPresenter>()
    }
    
    interface TipActionListener {
        fun onTipAccepted()
        fun onTipRejected()
    }
}

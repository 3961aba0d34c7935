/*
 * Shows a payment success screen. The message comes from a string resource id in the fragment
 * arguments, and an amount from the arguments, if present, is added on a new line. The toolbar has
 * no back arrow, and the single button pops back to HomeFragment.
 */
package withdraw.agent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.ui.main.nav.HomeFragment
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class AgentCompleteFragment : BaseFragment(R.layout.fragment_withdraw_agent_complete) {

    /**
     * Read from the arguments on each access; the argument must be present and an Int, or the read
     * throws.
     */
    private val messageId: Int by MessageResIdReader(EXTRA_MESSAGE_RES_ID)

    /** The amount shown under the message, when the caller passes one. */
    private val amount: Amount? get() = arguments?.get(EXTRA_AMOUNT) as Amount?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.pay_success)
                // With the navigation icon removed, the toolbar offers no back arrow.
                navigationIcon = null
            }
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        requireView().findViewById<TextView>(R.id.bottomTextView).setText(messageId)
        // The amount is appended after the message is set, on its own line, formatted and then
        // decorated by Amount.
        amount?.let { requireView().findViewById<TextView>(R.id.bottomTextView).append("\n" + it.format().decorate()) }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            // Pops every screen above HomeFragment, not just this one.
            popToScreen(HomeFragment::class)
        }
    }

    companion object {

        private const val EXTRA_MESSAGE_RES_ID = "EXTRA_MESSAGE_RES_ID"
        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
    }
}

/*
 * Final screen of a withdrawal. It shows a success title with no back arrow, a message whose
 * string resource id comes from the EXTRA_MESSAGE_RES_ID argument, and a button that returns to
 * the home screen.
 */
package veldalin.withdraw.ui.complete

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import veldalin.wallet.nambaone.R
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.navigation.ArgumentProperty as ArgumentDelegate
import app.ui.main.nav.HomeFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class WithdrawCompleteFragment : BaseFragment(R.layout.fragment_withdraw_agent_complete) {

    /**
     * A missing or non-Int argument throws when this is first read, in onViewCreated.
     */
    private val messageId: Int by ArgumentDelegate(IntExtraDelegate("EXTRA_MESSAGE_RES_ID"))

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Throws if actionBar is missing or is not a VeldalinToolbar.
        val toolbar = getView()?.findViewById<View>(R.id.actionBar) as VeldalinToolbar

        toolbar.apply {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.pay_success)
            // Setting the navigation icon to null removes the toolbar's back arrow.
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = null
            // The title is moved into toolbarTitle and then cleared on the Toolbar so the text
            // appears once.
            val t = findViewById<Toolbar>(R.id.toolbar).title
            val tv = findViewById<TextView>(R.id.toolbarTitle)
            tv.text = t
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        getView()?.findViewById<TextView>(R.id.bottomTextView)!!.setText(messageId)

        getView()?.findViewById<View>(R.id.progressButton)!!.apply {
            this.setClickListener {
                // Pops back to HomeFragment.
                this@WithdrawCompleteFragment.popToScreen(HomeFragment::class)
            }
        }
    }
}

/*
 * Shows the failed top-up screen. It has a toolbar titled with the failure string and no back
 * icon, a fixed headline, the reason passed in the fragment arguments, and a button that leads
 * back to the home screen.
 */
package wallet.topup.failure

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.navigation.ArgumentProperty
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.ui.main.nav.HomeFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class TopupFailureFragment : BaseFragment(R.layout.fragment_topup_failure) {

    companion object

    /**
     * Resolved through FailureReasonProperty, so the fragment's arguments must hold a String under
     * EXTRA_FAILURE_REASON before the view is built.
     */
    private val reason: String by ArgumentProperty(FailureReasonProperty("EXTRA_FAILURE_REASON", null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).run {
                setTitle(R.string.failure)
                navigationIcon = null
            }
            // The title is copied from the Toolbar into the custom toolbarTitle view and then
            // cleared on the Toolbar, so it appears only once, in the custom view.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<TextView>(R.id.topTextView).setText(R.string.wallet_topup_failure)
        requireView().findViewById<TextView>(R.id.bottomTextView).text = reason
        // Goes back to HomeFragment through popToScreen instead of just closing this screen.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            popToScreen(HomeFragment::class)
        }
    }
}

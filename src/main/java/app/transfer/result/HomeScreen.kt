/*
 * Shows the failed-transfer screen. The system back press and the progress button both return to
 * HomeFragment, so the user cannot step back into the transfer flow.
 */
package app.transfer.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.ui.main.nav.HomeFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class HomeScreen : BaseFragment(R.layout.fragment_transfer_failure) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Drops any callback already held in backCallback before a new one is added, so that only
        // the one registered here stays active.
        backCallback?.remove()
        // Tying the callback to this fragment means it runs only while this screen is active and
        // is unregistered when the screen is destroyed.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            popToScreen(HomeFragment::class)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.failure)
                // With no up arrow, the screen can be left only by the back press or the button.
                navigationIcon = null
            }
            // Copies the toolbar's title into the custom title view, then clears the toolbar's own
            // title so the text is not drawn twice.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""

        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            popToScreen(HomeFragment::class)
        }
    }

}

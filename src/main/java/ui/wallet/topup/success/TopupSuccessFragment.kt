/*
 * Confirms that a top-up has finished. It sets the toolbar title with no back arrow, shows the
 * success heading and message, and its action button returns to the HomeFragment screen.
 */
package ui.wallet.topup.success

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import veldalin.wallet.nambaone.R
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.ui.main.nav.HomeFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class TopupSuccessFragment : BaseFragment(R.layout.fragment_topup_success) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found through this fragment's own view, and its inner Toolbar is found
        // inside it.
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.topup_success)
        // With no navigation icon, the action button is the on-screen way to leave.
        toolbar.setNavigationIcon(null)
        // the title is shown by the toolbar's own title view
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.title
        toolbar.title = ""

        // The heading reuses the same success string as the toolbar title.
        requireView().findViewById<TextView>(R.id.topTextView).setText(R.string.topup_success)
        requireView().findViewById<TextView>(R.id.bottomTextView).setText(R.string.topup_success_message)

        val actionButton = requireView().findViewById<View>(R.id.progressButton)
        actionButton.setClickListener {
            // This pops to the HomeFragment screen rather than the previous one, so the top-up
            // screens are left behind.
            popToScreen(HomeFragment::class)
        }
    }
}

/*
 * Shows the agent top-up and withdrawal FAQ screen. It has a back button that pops this fragment
 * and an action text that opens the tariff limit screen.
 */
package app.faq.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import veldalin.wallet.nambaone.R
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.ui.settings.actionbar.TariffLimitFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class AgentFaqFragment : BaseFragment(R.layout.fragment_agent_faq) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        with(actionBar.findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.agent_how_topup_and_withdraw)
            setNavigationOnClickListener { this@AgentFaqFragment.popFragment() }
        }
        // Moves the title set above into the custom toolbarTitle view and clears the Toolbar's own
        // title, so it is drawn only once; this must run after setTitle.
        with(actionBar) {
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        val actionTextView = requireView().findViewById<View>(R.id.actionTextView)
        // Each tap replaces this screen with a new TariffLimitFragment.
        actionTextView.setClickListener {
            replaceScreen(TariffLimitFragment())
        }
    }
}

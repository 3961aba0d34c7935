/*
 * Shows the confirmation screen after an agent agreement. The toolbar shows a success title, and
 * both the back arrow and the progress button pop the back stack to AgentFeedFragment.
 */
package app.agent.agreement

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.agent.feed.AgentFeedFragment
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class AgentAgreementSuccessFragment : BaseFragment(R.layout.fragment_agent_agreement_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.agent_agreement_success)
                setNavigationOnClickListener {
                    this@AgentAgreementSuccessFragment.popToScreen(AgentFeedFragment::class)
                }
            }
            // The Toolbar's title is copied into the custom toolbarTitle view and then cleared on
            // the Toolbar, so the text is drawn once, in the custom view only.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        // This button leads to the same place as the navigation arrow, so the user always leaves
        // this screen for the agent feed.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            this@AgentAgreementSuccessFragment.popToScreen(AgentFeedFragment::class)
        }
    }
}

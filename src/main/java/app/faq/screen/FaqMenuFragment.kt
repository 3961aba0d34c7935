/*
 * Lists the agent FAQ items from FaqAndLimitsSource and routes each tap by the item's type. AGENT
 * items open their own FaqFragment, TARIFF items open the agent tariff limit info, and any other
 * type does nothing. The adapter is built with the fragment, before any view exists, and is
 * attached and filled in onViewCreated.
 */
package app.faq.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.ui.profile.limits.FaqAndLimitsSource
import app.ui.profile.limits.TariffType
import app.help.model.HelpType as FaqType
import app.profile.faq.FaqAdapter
import app.tariff.limitinfo.TariffLimitInfoFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class FaqMenuFragment : BaseFragment(R.layout.fragment_agent_faq_menu) {

    private val menuAdapter = FaqAdapter {
        when (it.type) {
            FaqType.AGENT -> replaceScreen(FaqFragment.newInstance(it))
            // Every TARIFF item opens the same agent tariff screen, whichever item was tapped.
            FaqType.TARIFF ->
                replaceScreen(
                    TariffLimitInfoFragment.newInstance(TariffType.AGENT, R.string.faq_for_agents)
                )
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        with(actionBar.findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.profile_faq)
            setNavigationOnClickListener { this@FaqMenuFragment.popFragment() }
        }
        with(actionBar) {
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = menuAdapter
        // The items are submitted again each time the view is recreated.
        menuAdapter.submitItems(FaqAndLimitsSource.getAgentFaqItems())
    }
}

package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.network.config.ApiConfig
import app.analytics.replaceScreen
import app.agent.ProfileScreen
import app.faq.screen.AgentFaqFragment
import app.feature.help.about.AboutFragment
import app.faq.screen.FaqFragment
import app.faq.screen.FaqMenuFragment
import app.ui.settings.actionbar.TariffLimitFragment
import app.help.model.Faq
import app.help.model.HelpType

/**
 * Fragment host that implements [ProfileScreen].
 */
class ProfileScreenHost(val fragment: Fragment, val environment: ApiConfig) : ProfileScreen {

    /**
     * Opens the help screen matching value.type in place of the current one.
     */
    override fun show(value: Faq) {
        // Any type not listed falls back to FaqFragment.newInstance(value), as NONE does.
        val helpFragment = when (value.type) {
            HelpType.AGENT -> AgentFaqFragment()
            // Only the FAQ screen and the fallback receive the Faq value itself.
            HelpType.NONE -> FaqFragment.newInstance(value)
            HelpType.TARIFF_LIMITS -> TariffLimitFragment()
            HelpType.AGENT_MENU -> FaqMenuFragment()
            HelpType.ABOUT -> AboutFragment()
            else -> FaqFragment.newInstance(value)
        }
        fragment.replaceScreen(helpFragment)
    }

}

/** The ProfileScreenHost NavigationFragment registers for the screens it holds. */
typealias ProfileScreenHostImpl = ProfileScreenHost

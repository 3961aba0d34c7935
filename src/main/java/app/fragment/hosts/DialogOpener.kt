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
import app.client.wallet.model.HelpScreenType

/**
 * Fragment host that implements [ProfileScreen].
 */
class DialogOpener(private val fragment: Fragment, private val environment: ApiConfig) : ProfileScreen {

    /**
     * Opens the help screen matching value.type in place of the current one.
     */
    override fun show(value: Faq) {
        // Any type not listed falls back to FaqFragment.create(value), as FAQ does.
        val helpFragment = when (value.type) {
            HelpScreenType.AGENT -> AgentFaqFragment()
            // Only the FAQ screen and the fallback receive the Faq value itself.
            HelpScreenType.FAQ -> FaqFragment.create(value)
            HelpScreenType.LIMIT -> TariffLimitFragment()
            HelpScreenType.SERVICE -> FaqMenuFragment()
            HelpScreenType.MORE -> AboutFragment()
            else -> FaqFragment.create(value)
        }
        fragment.replaceScreen(helpFragment)
    }

}

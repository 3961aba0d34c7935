package app.agent

import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.language.ui.LanguageFragment

class OpenLanguageAction(private val screen: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        // The screen's viewModel must be a ProfileScreenHost, otherwise this cast throws.
        val hostFragment = screen.viewModel as ProfileScreenHost
        replaceScreen(hostFragment.fragment, LanguageFragment())
    }
}

/*
 * Run by ProfilePresenter's support tap through its click helper, which passes the attached
 * fragment's root view.
 */
package app.agent

import android.view.View
import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import profile.support.SupportFragment

/**
 * Opens the support screen through the host's ProfileScreenHost.
 */
internal class SupportClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    /**
     * Fails with ClassCastException unless the viewModel is a ProfileScreenHost.
     */
    override fun invoke(view: View) {
        (fragment.viewModel as ProfileScreenHost).fragment.replaceScreen(
            fragment = SupportFragment()
        )
    }
}

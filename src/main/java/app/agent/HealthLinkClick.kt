package app.agent

import android.net.Uri
import android.view.View
import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.html.args.WebViewFragment
import veldalin.wallet.nambaone.R

internal class HealthLinkClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    /**
     * Opens the health page in the web view, with the external token added as a "token" query
     * parameter.
     */
    override fun invoke(
        view: View
    ) {
        val presenter = fragment.presenter
        val url = fragment.getString(R.string.health_link)
        // With no external token the click does nothing.
        val token = presenter.authInteractor.getExternalToken() ?: return
        val externalUrl = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("token", token)
            .build()
            .toString()

        // The web view is given the escaped form, so the token reaches the page unchanged.
        // Navigates only while the presenter's attached view is a ProfileFragment.
        val profileView = presenter.view as? ProfileFragment
            ?: return
        (profileView.viewModel as ProfileScreenHost).fragment
            .replaceScreen(
                fragment = WebViewFragment.newInstance(externalUrl)
            )
    }
}

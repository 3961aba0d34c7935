/*
 * Click callback that replaces the current screen with a web view of the environment's base URL,
 * read from the fragment's view model as a ProfileScreenHost. The screen slides up on entry and
 * down when it is popped.
 */
package app.agent

import android.view.View
import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.html.args.WebViewFragment
import veldalin.wallet.nambaone.R

internal class InformationPageClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        val opener = fragment.viewModel as ProfileScreenHost
        opener.fragment.replaceScreen(
            fragment = WebViewFragment.newInstance(
                targetUrl = opener.environment.baseUrl
            ),
            animEnter = R.anim.slide_up,
            animExit = 0,
            animPopEnter = 0,
            animPopExit = R.anim.slide_down
        )
    }
}

package app.identity.router

import androidx.fragment.app.Fragment
import app.analytics.addScreen
import app.analytics.withArguments
import app.identify.passport.PassportRouter
import app.identify.scan.form.IdentifyPassportInfoFragment
import app.identity.IdentityNavigatorContract

/**
 * Router of the online passport step: keeps the passport screen and the flow's navigator, and
 * opens the hints that explain the passport fields.
 */
class IdentifyPassportRouterImpl(
    val fragment: Fragment,
    val navigator: IdentityNavigatorContract,
) : PassportRouter {

    /** Shows the hint screen for one passport field (or for the whole form) over the step. */
    fun showPassportInfoHint(type: IdentifyPassportInfoFragment.Type) {
        fragment.addScreen(IdentifyPassportInfoFragment().withArguments("EXTRA_INFO_TYPE" to type))
    }
}

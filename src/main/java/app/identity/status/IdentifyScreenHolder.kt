package app.identity.status

import app.analytics.replaceScreen
import app.identity.IdentityFragment
import app.navigation.NavigationListener
import identify.info.IdentifyInfoFragment

/** Lets a screen of the identification flow open the next screen inside [IdentityFragment]. */
interface IdentifyScreenHolder : NavigationListener {
    /** Opens the identification info screen, the start of the online identification. */
    fun openInfo()
}

/** Registered by [IdentityFragment] with itself as the host of the flow's screens. */
class IdentifyScreenHolderImpl(@JvmField val fragment: IdentityFragment) : IdentifyScreenHolder {

    override fun openInfo() = fragment.replaceScreen(IdentifyInfoFragment())
}

package app.fragment.hosts.single

import androidx.fragment.app.Fragment
import app.wallet.webapp.identity.WebScreenHost

/**
 * Fragment host that implements [WebScreenHost].
 */
class SingleFragmentHost(private val fragment: Fragment) : WebScreenHost

/** The SingleFragmentHost NavigationFragment registers for the screens it holds. */
typealias SingleFragmentHostImpl = SingleFragmentHost

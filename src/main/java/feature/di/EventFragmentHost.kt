package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.wallet.webapp.identity.WebScreenHost

/**
 * Host of the identification web screen registered by IdentityFragment: the flow fragment and its navigator.
 */
class EventFragmentHost(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: IdentityNavigatorContract,
) : WebScreenHost

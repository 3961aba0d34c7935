package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.identify.passport.PassportRouter

/**
 * Router of the passport details step registered by IdentityFragment: the flow fragment and its navigator.
 */
class DetailsFragmentHost(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: IdentityNavigatorContract,
) : PassportRouter

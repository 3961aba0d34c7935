package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.profile.security.SecurityRouter

/** Host of the security settings: the PIN screens open from [fragment]. */
interface FragmentHostC : SecurityRouter {
    val fragment: Fragment
}

class FragmentHostCImpl(override val fragment: Fragment) : FragmentHostC

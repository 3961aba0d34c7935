package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.profile.security.SecurityRouter

/** Host of the security settings: the PIN screens open from [fragment]. */
interface SecurityScreenHost : SecurityRouter {
    val fragment: Fragment
}

class SecurityScreenHostImpl(override val fragment: Fragment) : SecurityScreenHost

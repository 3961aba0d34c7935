package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.profile.security.SecurityRouter

/**
 * Fragment host that implements [SecurityRouter].
 */
class SecurityFragmentRouter(@JvmField val fragment: Fragment) : SecurityRouter

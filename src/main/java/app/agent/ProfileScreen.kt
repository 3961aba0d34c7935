package app.agent

import androidx.fragment.app.Fragment
import app.fragment.hosts.ProfileScreenHost
import app.help.model.Faq
import app.navigation.NavigationListener

/**
 * Declares no members of its own, only navigation callbacks.
 */
interface ProfileScreen : NavigationListener {
    /** Opens the help screen for [value]. */
    fun show(value: Faq)
}

/** The fragment the screens are opened from (the screen is a [ProfileScreenHost]). */
fun ProfileScreen.getFragment(): Fragment = (this as ProfileScreenHost).fragment

package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * Fragment host that implements [NavigationListener].
 */
class ProfileNavigationHost(fragment: Fragment): NavigationListener

/*
 * Implements NavigationListener with no members of its own and takes a fragment parameter.
 */
package app.scanner.fragment

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

class FragmentNoopHelper(fragment: Fragment) : NavigationListener

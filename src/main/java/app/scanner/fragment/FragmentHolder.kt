/*
 * Wraps a fragment as a NavigationListener, imported here under the alias FragmentProvider.
 */
package app.scanner.fragment

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener as FragmentProvider

class FragmentHolder(val fragment: Fragment) : FragmentProvider

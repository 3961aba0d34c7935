/*
 * Wraps a fragment as a SearchRouter and adds no members of its own.
 */
package app.scanner.fragment

import androidx.fragment.app.Fragment
import app.spp.insets.actionbar.SearchRouter

class FragmentDelegate(val fragment: Fragment) : SearchRouter

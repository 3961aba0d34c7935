/*
 * Binds FaqNavigator to the fragment it is given, which it keeps private.
 */
package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.faq.filter.FaqNavigator

class FaqFragmentNavigator(private val fragment: Fragment) : FaqNavigator

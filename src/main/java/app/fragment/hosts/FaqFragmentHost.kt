package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.faq.filter.FaqNavigator

/** [FaqNavigator] that opens the FAQ entries from [fragment]. */
class FaqFragmentHost(@JvmField val fragment: Fragment) : FaqNavigator

package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.faq.filter.FaqNavigator

/** Host of the FAQ: an entry opens from [fragment]. */
interface FragmentHostD : FaqNavigator {
    val fragment: Fragment
}

class FragmentHostDImpl(override val fragment: Fragment) : FragmentHostD

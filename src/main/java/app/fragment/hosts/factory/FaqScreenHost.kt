package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.faq.filter.FaqNavigator

/** Host of the FAQ: an entry opens from [fragment]. */
interface FaqScreenHost : FaqNavigator {
    val fragment: Fragment
}

class FaqScreenHostImpl(override val fragment: Fragment) : FaqScreenHost

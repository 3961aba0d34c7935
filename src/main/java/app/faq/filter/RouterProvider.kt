package app.faq.filter

import androidx.fragment.app.Fragment
import app.fragment.hosts.FaqFragmentHost

/**
 * Builds the FAQ screen's navigator, which opens the chosen screens from [fragment].
 */
internal class RouterProvider(private val fragment: Fragment) : () -> FaqNavigator {
    override fun invoke(): FaqNavigator = FaqFragmentHost(fragment)
}

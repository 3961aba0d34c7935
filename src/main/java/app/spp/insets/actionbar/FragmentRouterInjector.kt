package app.spp.insets.actionbar

import androidx.fragment.app.Fragment
import app.spp.navigation.SppRouterImpl

/**
 * Builds the router of the service list screen for [fragment].
 */
class FragmentRouterInjector(private val fragment: Fragment) : () -> SearchRouter {
    override fun invoke(): SearchRouter = SppRouterImpl(fragment)
}

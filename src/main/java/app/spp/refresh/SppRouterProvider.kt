package app.spp.refresh

import androidx.fragment.app.Fragment
import app.spp.insets.actionbar.SearchRouter
import app.spp.navigation.SppRouterImpl

/**
 * Builds the router the search screen opens services with.
 */
class SppRouterProvider(private val fragment: Fragment) : () -> SearchRouter {
    override fun invoke(): SearchRouter = SppRouterImpl(fragment)
}

package app.spp.navigation

import androidx.fragment.app.Fragment
import app.spp.router.SearchRouterImpl

/**
 * Router of the service list screen; [fragment] opens the next screens.
 */
class SppRouterImpl(val fragment: Fragment) : SearchRouterImpl(fragment)

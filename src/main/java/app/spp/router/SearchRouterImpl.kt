package app.spp.router

import androidx.fragment.app.Fragment
import app.spp.insets.actionbar.SearchRouter

/**
 * Router of the service screens: [host] is the fragment whose container the next screen
 * replaces.
 */
open class SearchRouterImpl(val host: Fragment) : SearchRouter

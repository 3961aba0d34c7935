package app.cafe.router

import androidx.fragment.app.Fragment

/**
 * Router of the café screens: gives the fragment whose container the next screen replaces.
 */
interface CafeRouter {
    val fragment: Fragment
}

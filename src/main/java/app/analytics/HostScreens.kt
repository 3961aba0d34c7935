package app.analytics

import androidx.fragment.app.Fragment

/** Opens [fragment] as the next screen of [host], for callers that hold the host fragment. */
fun replaceScreen(host: Fragment, fragment: Fragment) {
    host.replaceScreen(fragment)
}

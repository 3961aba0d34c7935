package app.wallet.di

import androidx.fragment.app.Fragment
import app.analytics.findMarkerInterface
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry

/**
 * The navigator of type [clazz] registered by the nearest NavigatorRegistry above this fragment
 * (a parent fragment, or else the activity), under the key NavigationFragment registers it with.
 * Throws IllegalStateException when no registry is found.
 */
fun <T : NavigationListener> Fragment.lookupNavigator(clazz: Class<T>): T {
    val key = findMarkerInterface(clazz).name
    var current: Fragment? = this
    while (current != null) {
        if (current is NavigatorRegistry) return current.getNavigator(key)
        current = current.parentFragment
    }
    val activity = activity
    if (activity is NavigatorRegistry) return activity.getNavigator(key)
    throw IllegalStateException("No navigator registry above ${this::class.java.name} for $key")
}

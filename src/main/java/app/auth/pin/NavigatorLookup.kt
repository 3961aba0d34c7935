package app.auth.pin

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry

/**
 * The navigator of type [type] that the hosting feature registered: asked of the nearest parent
 * fragment that is a NavigatorRegistry, else of the activity.
 */
fun <T : NavigationListener> Fragment.findRegisteredNavigator(type: Class<T>): T {
    val key = type.name
    var parent = parentFragment
    while (parent != null) {
        if (parent is NavigatorRegistry) return parent.getNavigator(key)
        parent = parent.parentFragment
    }
    return (requireActivity() as NavigatorRegistry).getNavigator(key)
}

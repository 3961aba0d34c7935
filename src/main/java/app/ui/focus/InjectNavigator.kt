package app.ui.focus

import androidx.fragment.app.Fragment
import app.analytics.findMarkerInterface
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry

/**
 * The navigator of type [T] that the hosting feature registered, looked up on first use: asked of
 * the nearest parent fragment that is a [NavigatorRegistry], else of the activity.
 */
inline fun <reified T : NavigationListener> Fragment.injectNavigator(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { lookupNavigator<T>(findMarkerInterface(T::class.java).name) }

@PublishedApi
internal fun <T : NavigationListener> Fragment.lookupNavigator(key: String): T {
    var parent = parentFragment
    while (parent != null) {
        if (parent is NavigatorRegistry) return parent.getNavigator(key)
        parent = parent.parentFragment
    }
    return (requireActivity() as NavigatorRegistry).getNavigator(key)
}

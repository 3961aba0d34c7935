package withdraw.card.preview

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry

/**
 * The navigator of type [T] that the nearest enclosing [NavigatorRegistry] (a parent fragment or
 * the activity) registered under [T]'s name; looked up on first use.
 */
internal inline fun <reified T : NavigationListener> Fragment.navigator(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is NavigatorRegistry) {
            parent = parent.parentFragment
        }
        val registry = (parent ?: requireActivity()) as NavigatorRegistry
        registry.getNavigator<T>(T::class.java.name)
    }

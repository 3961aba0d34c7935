package app.signin.pin.coroutine

import androidx.fragment.app.Fragment
import app.navigation.NavigatorRegistry

/**
 * Finds the SignInPinRouter that the hosting feature registered: the nearest parent fragment (or
 * the activity) that is a NavigatorRegistry serves it under the router interface's name.
 */
class SignInPinRouterProvider(private val fragment: Fragment) : () -> SignInPinRouter {
    override fun invoke(): SignInPinRouter {
        val key = SignInPinRouter::class.java.name
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            if (parent is NavigatorRegistry) {
                return parent.getNavigator(key)
            }
            parent = parent.parentFragment
        }
        return (fragment.requireActivity() as NavigatorRegistry).getNavigator(key)
    }
}

package app.food.order.preview

import androidx.fragment.app.Fragment
import app.navigation.NavigatorRegistry

/**
 * Finds the PreviewOrderView navigator that the hosting feature registered: the nearest parent
 * fragment (or the activity) that is a NavigatorRegistry serves it under the interface's name.
 */
class NavigatorProvider(private val fragment: Fragment) : () -> PreviewOrderView {
    override fun invoke(): PreviewOrderView {
        val key = PreviewOrderView::class.java.name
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

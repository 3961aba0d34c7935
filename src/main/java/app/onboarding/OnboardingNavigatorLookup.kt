package app.onboarding

import androidx.fragment.app.Fragment
import app.navigation.NavigatorRegistry

/**
 * Finds the OnboardingItemView navigator that the hosting feature registered: the nearest parent
 * fragment (or the activity) that is a NavigatorRegistry serves it under the interface's name.
 */
internal class OnboardingNavigatorLookup(private val fragment: Fragment) : () -> OnboardingItemView {
    override fun invoke(): OnboardingItemView {
        val key = OnboardingItemView::class.java.name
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

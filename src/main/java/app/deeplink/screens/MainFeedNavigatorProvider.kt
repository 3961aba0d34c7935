package app.deeplink.screens

import androidx.fragment.app.Fragment
import app.presentation.router.MainFeedRouter

/**
 * Builds the feed's router around the screen that holds the home screen (the feed's
 * grandparent), or the nearest fragment there is.
 */
class MainFeedNavigatorProvider(private val fragment: Fragment) : () -> MainFeedNavigator {
    override fun invoke(): MainFeedNavigator =
        MainFeedRouter(fragment.parentFragment?.parentFragment ?: fragment.parentFragment ?: fragment)
}

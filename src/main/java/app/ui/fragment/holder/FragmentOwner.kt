package app.ui.fragment.holder

import androidx.fragment.app.Fragment
import app.deeplink.screens.MainFeedNavigator

/**
 * Presents the wrapped fragment as a MainFeedNavigator; it overrides no members.
 */
class FragmentOwner(private val fragment: Fragment) : MainFeedNavigator {

}

/** The FragmentOwner NavigationFragment registers for the screens it holds. */
typealias FragmentOwnerImpl = FragmentOwner

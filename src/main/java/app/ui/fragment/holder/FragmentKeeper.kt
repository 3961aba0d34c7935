package app.ui.fragment.holder

import androidx.fragment.app.Fragment
import app.merchant.recycler.NotificationInfoRouter

/**
 * Presents the wrapped fragment as a NotificationInfoRouter with no overrides.
 */
class FragmentKeeper(val fragment: Fragment) : NotificationInfoRouter {

}

/** The FragmentKeeper NavigationFragment registers for the screens it holds. */
typealias FragmentKeeperImpl = FragmentKeeper

package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.agent.feed.AgentFeedRouter
import app.ui.settings.actionbar.LimitItemsAdapter

/**
 * Navigator that opens the next screens from [fragment]: screens cast it to reach that fragment
 * (as [fragment] or, for navigation calls, as [navigator]).
 */
open class FragmentHost(@JvmField val fragment: Fragment) : AgentFeedRouter, LimitItemsAdapter {

    /** The fragment new screens are opened from. */
    val navigator: Fragment
        get() = fragment
}

package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.fragment.hosts.FragmentHost
import app.ui.settings.actionbar.LimitItemsAdapter

/** Host of the tariffs and limits screen: a limit's details open from [fragment]. */
interface TariffLimitsScreenHost : LimitItemsAdapter {
    val fragment: Fragment
}

/** A [FragmentHost], the type the tariffs and limits screen casts its presenter to. */
class TariffLimitsScreenHostImpl(fragment: Fragment) : FragmentHost(fragment), TariffLimitsScreenHost

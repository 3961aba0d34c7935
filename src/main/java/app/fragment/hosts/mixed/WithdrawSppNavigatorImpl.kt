package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.ui.insets.WithdrawSppNavigator

/** [WithdrawSppNavigator] whose [fragment] hosts the screens opened from the SPP withdrawal list. */
open class WithdrawSppNavigatorImpl(@JvmField val fragment: Fragment) : WithdrawSppNavigator

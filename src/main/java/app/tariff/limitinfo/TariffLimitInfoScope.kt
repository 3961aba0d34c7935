package app.tariff.limitinfo

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * Declares nothing of its own beyond NavigationListener.
 */
interface TariffLimitInfoScope : NavigationListener {
    /** The fragment that follow-up screens are opened from. */
    val navigator: Fragment
}

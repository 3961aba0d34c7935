package topup.view

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * Registered by the hosting NavigationFragment; TopupAgentConfirmFragment looks it up for
 * navigation.
 */
interface TopupComponent : NavigationListener {
    /** The fragment the PIN screen replaces. */
    val fragment: Fragment
}

package topup.view

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * Implemented by the hosting activity. TopupAgentConfirmFragment casts its activity to this type
 * for navigation.
 */
interface TopupComponent : NavigationListener {
    /** The fragment the PIN screen replaces. */
    val fragment: Fragment
}

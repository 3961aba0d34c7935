package app.ui.fragment.holder

import androidx.fragment.app.Fragment
import app.notification.presenter.NotificationContract

/**
 * Presents the wrapped fragment as a NotificationContract; the body is empty.
 */
class FragmentCarrier(private val fragment: Fragment) : NotificationContract {

}

/** The FragmentCarrier NavigationFragment registers for the screens it holds. */
typealias FragmentCarrierImpl = FragmentCarrier

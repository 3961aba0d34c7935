package app.ui.fragment.holder

import androidx.fragment.app.Fragment
import app.merchant.refresh.SearchRoute

/**
 * Presents the wrapped fragment as a SearchRoute; nothing is overridden here.
 */
class FragmentBinder(private val fragment: Fragment) : SearchRoute {

}

/** The FragmentBinder NavigationFragment registers for the screens it holds. */
typealias FragmentBinderImpl = FragmentBinder

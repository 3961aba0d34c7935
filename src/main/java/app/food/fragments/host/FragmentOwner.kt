package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.menu.MenuListener

/**
 * Holds the fragment as a MenuListener; the body is empty.
 */
class FragmentOwner(
    private val fragment: Fragment
): MenuListener {

}

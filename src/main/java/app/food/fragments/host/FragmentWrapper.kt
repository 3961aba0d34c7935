package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.refresh.RefreshListener

/**
 * Wraps the fragment as a RefreshListener and declares no members.
 */
class FragmentWrapper(
    private val fragment: Fragment
): RefreshListener

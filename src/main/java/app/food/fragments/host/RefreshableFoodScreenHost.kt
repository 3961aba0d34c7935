/*
 * Wraps a fragment as a refresh listener and declares no members of its own.
 */
package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.refresh.RefreshListener

class RefreshableFoodScreenHost(
    private val fragment: Fragment
): RefreshListener

package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.ui.settings.actionbar.LimitItemsAdapter

/**
 * Fragment host that implements [LimitItemsAdapter].
 */
class LimitItemClickHost(private val fragment: Fragment) : LimitItemsAdapter

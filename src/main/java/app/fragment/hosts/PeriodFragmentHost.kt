/*
 * Binds PeriodContract to the fragment it is given, which it keeps private.
 */
package app.fragment.hosts

import androidx.fragment.app.Fragment
import agent.patentconfirm.ui.PeriodContract

class PeriodFragmentHost(private val fragment: Fragment) : PeriodContract

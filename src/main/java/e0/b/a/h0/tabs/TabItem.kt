/*
 * Describes one pager tab: its title and a factory for its fragment.
 */
package e0.b.a.h0.tabs

import androidx.fragment.app.Fragment

interface TabItem {
    val title: String
    fun createFragment(): Fragment
}

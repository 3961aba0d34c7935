/*
 * Supplies a ViewPager's pages from a list of TabItem, with each fragment built by createFragment
 * and each title read from its item. Only the visible fragment is resumed. After items is
 * replaced, notifyDataSetChanged must be called before the pager sees the change.
 */
package e0.b.a.h0.tabs

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(
    manager: FragmentManager,
    items: List<TabItem>
) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var items: List<TabItem> = items

    /**
     * The state adapter calls this only when it holds no saved fragment for the position, so each
     * call builds a fresh fragment.
     */
    override fun getItem(position: Int) = items[position].createFragment()

    override fun getPageTitle(position: Int) = items[position].title

    override fun getCount() = items.size

    /**
     * Returns POSITION_NONE when the object is not in items.
     */
    override fun getItemPosition(objects: Any): Int {
        val index = items.indexOf(objects)
        // POSITION_NONE makes the pager drop that page and rebuild it; a found index keeps the
        // page at that position.
        return if (index < 0) PagerAdapter.POSITION_NONE else index
    }

}

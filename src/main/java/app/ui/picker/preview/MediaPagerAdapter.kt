/*
 * Supplies one MediaItemFragment per SelectedMedia to a ViewPager. Each update runs startUpdate,
 * then instantiateItem, destroyItem and setPrimaryItem, which queue work on the shared
 * currentTransaction, and then finishUpdate, which commits that transaction synchronously.
 * fragments and savedStates are parallel null-padded lists indexed by page position, so a
 * destroyed page's saved state can be restored when the page is re-created. Only the current page
 * may reach RESUMED.
 */
package app.ui.picker.preview

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import app.analytics.withArguments
import app.picker.model.SelectedMedia

internal class MediaPagerAdapter(
    private val items: List<SelectedMedia>,
    private val fragmentManager: FragmentManager
) : PagerAdapter() {

    /**
     * Live page fragments keyed by position, for callers outside the adapter; an entry exists from
     * instantiateItem until destroyItem runs for that position.
     */
    val fragmentRefs = SparseArrayCompat<MediaItemFragment>()

    /**
     * Saved state per position, null-padded; it is written when a page is destroyed, read when
     * that page is re-created, and carried through saveState and restoreState.
     */
    private val savedStates = ArrayList<Fragment.SavedState?>()
    private val fragments = ArrayList<Fragment?>()
    private var currentTransaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null
    /**
     * Fixed to resume-only-current, so pages are told apart by lifecycle caps rather than by
     * userVisibleHint.
     */
    private val behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

    /**
     * Set while commitNow runs, so a nested finishUpdate does not commit again.
     */
    private var isUpdating: Boolean = false

    companion object {
        private val BEHAVIOR_SET_USER_VISIBLE_HINT: Int = 0
        private val BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: Int = 1
    }

    override fun startUpdate(container: ViewGroup) {
        // The container id is the target of each fragment add, so a pager without an id cannot
        // host pages.
        if (container.id == View.NO_ID) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Do lookup
        var fragment: Fragment? =
            if (fragments.size > position) fragments[position] else null

        var itemFragment: Fragment?

        if (fragment == null) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction()
            }
            val item = MediaItemFragment()
            item.withArguments("media_item_extra" to items[position])

            // Add state
            if (savedStates.size > position) {
                itemFragment = item
                // Restores the state saved when this position was last destroyed; positions that
                // were never destroyed start fresh.
                val fss = savedStates[position]
                if (fss != null) {
                    itemFragment.setInitialSavedState(fss)
                }
            }

            // Pads with nulls so the store below is in range, e.g. with size 2 and position 4 it
            // adds indices 2, 3 and 4.
            while (fragments.size <= position) {
                fragments.add(null)
            }

            itemFragment = item
            itemFragment.setMenuVisibility(false)
            if (behavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
                itemFragment.setUserVisibleHint(false)
            }

            fragments[position] = itemFragment
            currentTransaction!!.add(container.id, itemFragment)
            if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                // New pages are capped at STARTED; only setPrimaryItem lets one page reach
                // RESUMED.
                currentTransaction!!.setMaxLifecycle(item, Lifecycle.State.STARTED)
            fragment = item
        }

        itemFragment = fragment!!

        val mediaItemFragment = itemFragment as MediaItemFragment

        fragmentRefs.put(position, mediaItemFragment)

        return itemFragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentRefs.remove(position)

        val fragment = obj as Fragment

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        while (savedStates.size <= position) {
            savedStates.add(null)
        }

        // Only an added fragment can have its state saved; otherwise the slot is cleared to null.
        savedStates[position] = if (fragment.isAdded)
            fragmentManager.saveFragmentInstanceState(fragment)
        else
            null

        fragments[position] = null


        currentTransaction!!.remove(fragment)
        // Dropping the reference keeps setPrimaryItem from later capping a fragment that has been
        // removed.
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        // The identity check makes repeat calls for the same page no-ops; on a change, the old
        // page loses its menu and drops to STARTED while the new page gains its menu and RESUMED.
        if (fragment !== currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem!!.setMenuVisibility(false)
                if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (currentTransaction == null) {
                        currentTransaction = fragmentManager.beginTransaction()
                    }
                    currentTransaction!!.setMaxLifecycle(currentPrimaryItem!!, Lifecycle.State.STARTED)
                } else {
                    currentPrimaryItem!!.userVisibleHint = false
                }
            }
            fragment.setMenuVisibility(true)
            if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction()
                }
                currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragment.userVisibleHint = true
            }
            currentPrimaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        if (currentTransaction != null) {
            if (!isUpdating) {
                try {
                    isUpdating = true
                    currentTransaction!!.commitNow()
                } finally {
                    isUpdating = false
                }
            }
            // Reset even when the commit was skipped, so operations queued during a nested call
            // are discarded.
            currentTransaction = null
        }
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return (o as Fragment).view === view
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        // Writes the states array, then one f<index> entry per added fragment, e.g. a fragment at
        // position 1 goes under f1; returns null when there is nothing to save.
        var state: Bundle? = null

        if (savedStates.size > 0) {
            state = Bundle()
            val fss = savedStates.toTypedArray()
            state.putParcelableArray("states", fss)
        }

        for (i in fragments.indices) {
            val f = fragments[i]
            if (f != null && f.isAdded) {
                if (state == null) {
                    state = Bundle()
                }
                val key = "f$i"
                fragmentManager.putFragment(state, key, f)
            }
        }
        return state
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null) {
            val bundle = state as Bundle?
            bundle!!.classLoader = loader
            val fss = bundle.getParcelableArray("states")
            savedStates.clear()
            fragments.clear()
            if (fss != null) {
                fss.indices.forEach {
                    savedStates.add(fss[it] as Fragment.SavedState?)
                }
            }
            val keys = bundle.keySet()
            for (key in keys) {
                if (key.startsWith("f")) {
                    // The suffix after f is the position, e.g. the key f3 restores into index 3.
                    val index = Integer.parseInt(key.substring(1))
                    val f = fragmentManager.getFragment(bundle, key)
                    if (f != null) {
                        while (fragments.size <= index) {
                            fragments.add(null)
                        }
                        // Restored pages hide their menu until setPrimaryItem picks one.
                        f.setMenuVisibility(false)
                        fragments[index] = f
                    }
                }
            }
        }
    }

    override fun getCount(): Int = items.size

}

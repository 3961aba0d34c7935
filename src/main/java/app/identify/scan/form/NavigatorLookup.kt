/*
 * Resolves the IdentifyPassportView for a fragment by querying BridgeUtils with the nearest
 * NavigatorRegistry holder.
 */
package app.identify.scan.form

import android.os.Looper
import androidx.fragment.app.Fragment
import app.bridge.BridgeUtils
import app.navigation.NavigatorRegistry

internal class NavigatorLookup(private val fragment: Fragment) : () -> IdentifyPassportView {
    // Looks for a navigation holder in the parent fragment, its parent, then the activity
    override fun invoke(): IdentifyPassportView = kotlin.run {
        // Calling off the main thread makes check throw IllegalStateException before any fragment
        // is touched.
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "Navigator has to be acquired from main thread"
        }
        var holder = fragment.parentFragment as? NavigatorRegistry
        if (holder == null)
            holder = fragment.parentFragment?.parentFragment as? NavigatorRegistry
        if (holder == null)
            // requireActivity throws if the fragment is detached, so a detached fragment with no
            // registry parent fails here.
            holder = fragment.requireActivity() as? NavigatorRegistry
        if (holder != null)
            // The result is cast directly, so any other type throws ClassCastException.
            BridgeUtils.queryByClassName(IdentifyPassportView::class.java, "T::class.java.name", holder) as IdentifyPassportView
        else error("No navigation holder parent")
    }
}

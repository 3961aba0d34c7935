/*
 * Insets listener for containers that hands the same insets to each child, not just to the first
 * child that consumes them. It keeps no state, so one instance serves every container.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import timber.log.Timber

object WindowInsetsListener : OnApplyWindowInsetsListener {
    // Dispatches the insets to every child and consumes them if any child did
    override fun onApplyWindowInsets(view: View, v: WindowInsetsCompat): WindowInsetsCompat {
        // The cast throws for views that are not ViewGroups. setupInsetsListener only installs
        // this listener on ViewGroup.
        val viewGroup = view as ViewGroup
        var shouldConsumeInsets = false
        Timber.tag("insets").d(view::class.java.simpleName)
        // Each child receives the original v, not what a sibling returned, so every child sees the
        // full insets.
        for (child in viewGroup.children) {
            if (ViewCompat.dispatchApplyWindowInsets(child, v).isConsumed) {
                shouldConsumeInsets = true
            }
        }
        return if (shouldConsumeInsets) v.consumeSystemWindowInsets() else v
    }
}

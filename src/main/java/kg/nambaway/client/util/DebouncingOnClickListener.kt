/*
 * Runs doClick once, then drops clicks until a delayed post on the view re-enables them.
 */
package kg.nambaway.client.util

import android.view.View

abstract class DebouncingOnClickListener : View.OnClickListener {

    abstract fun doClick(v: View)

    companion object {
        // Shared by every instance, so one click blocks all debounced listeners.
        var enabled = true
        private val ENABLE_AGAIN = Runnable { enabled = true }
    }

    // Ignores further clicks until ENABLE_AGAIN runs 500 ms later.
    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            v.postDelayed(ENABLE_AGAIN, 500)
            doClick(v)
        }
    }
}

/*
 * Wraps a no-argument action as a View click callback that ignores the view.
 */
package e0.b.a.h0.tabs.paging

import android.view.View

class ViewClickHandler(private val action: () -> Unit) : (android.view.View) -> Unit {
    override fun invoke(it: View) {
        action.invoke()
    }
}

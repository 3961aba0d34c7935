/*
 * Sets the RecyclerView's adapter the first time the watched view is attached to a window, then
 * unregisters itself, so it fires once per registration.
 */
package app.ui.dialog2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterAttachListener(
    val view: View,
    val recyclerView : RecyclerView,
    val adapter: RecyclerView.Adapter<*>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        recyclerView.adapter = adapter
    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}

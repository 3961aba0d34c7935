/*
 * When the watched view detaches from its window, unregisters itself and sets the RecyclerView's
 * adapter to null; it fires once per registration.
 */
package app.ui.dialog2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterDetachListener(
    val view: View,
    val recyclerView : RecyclerView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        recyclerView.adapter = null
    }
}

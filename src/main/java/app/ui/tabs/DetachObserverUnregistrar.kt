/*
 * Unregisters an adapter data observer on the watched view's first detach from its window, then
 * removes itself so later detaches do nothing.
 */
package app.ui.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView

class DetachObserverUnregistrar(
    private val view: View,
    private val adapter: RecyclerView.Adapter<*>,
    private val observer: RecyclerView.AdapterDataObserver
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(p0: View) {}

    override fun onViewDetachedFromWindow(p0: View) {
        view.removeOnAttachStateChangeListener(this)
        // Skips the call when the adapter has no observers at all.
        if (adapter.hasObservers())
            adapter.unregisterAdapterDataObserver(observer)
    }
}

/*
 * Registers an adapter data observer once, on the first attach of the watched view to a window,
 * then stops listening.
 */
package app.ui.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView

class AttachObserverRegistrar(
    private val view: View,
    private val adapter: RecyclerView.Adapter<*>,
    private val observer: RecyclerView.AdapterDataObserver
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(p0: View) {
        // Removing itself first makes this one-shot, because registering the same observer twice
        // would throw.
        view.removeOnAttachStateChangeListener(this)
        adapter.registerAdapterDataObserver(observer)
    }

    override fun onViewDetachedFromWindow(p0: View) {}
}

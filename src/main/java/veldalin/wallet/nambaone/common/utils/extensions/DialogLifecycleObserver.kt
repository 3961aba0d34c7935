/*
 * Keeps a dialog from outliving the visible state of its lifecycle owner. It registers on
 * construction and cleans up however the dialog closes.
 */
package veldalin.wallet.nambaone.common.utils.extensions

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class DialogLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val dialog: Dialog,
    @JvmField val onDismiss: (() -> Unit)?
) : LifecycleEventObserver {

    init {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(this)

        // This replaces any dismiss listener set earlier. The dismiss() call in onStateChanged
        // also lands here, so onDismiss runs for both user and lifecycle dismissals.
        dialog.setOnDismissListener {
            lifecycle.removeObserver(this)
            onDismiss?.invoke()
        }
    }

    // Dismisses the dialog on any event after ON_RESUME (pause, stop, destroy)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event > Lifecycle.Event.ON_RESUME) {
            dialog.dismiss()
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}

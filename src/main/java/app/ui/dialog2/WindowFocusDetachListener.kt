/*
 * On detach of the watched view, unregisters itself and removes the window-focus listener from
 * focusView's current ViewTreeObserver, so that listener does not outlive the view.
 */
package app.ui.dialog2

import android.view.View
import android.view.ViewTreeObserver

class WindowFocusDetachListener(
    val view: View,
    val focusView: View,
    val listener: ViewTreeObserver.OnWindowFocusChangeListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        focusView.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
    }
}

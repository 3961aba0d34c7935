package app.feature.help.about

import android.view.View
import android.view.WindowInsets

/**
 * Pads the view's top by the system window's top inset (status bar), keeping its other padding.
 */
class InsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        return insets
    }

    companion object {
        @JvmField
        val instance = InsetsListener()
    }
}

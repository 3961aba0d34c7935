package app.ui.dialog2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Listener that triggers the display of the keyboard when the window gains focus.
 *
 * This class is responsible for triggering the display of the keyboard when the window gains focus while the view is focused.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    /**
     * Callback method called when the window focus changes.
     *
     * The callback triggers the display of the keyboard when the window gains focus and the view is focused.
     *
     * @param hasFocus True if the window gains focus, false otherwise.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_focusAndShowKeyboard");
        // Window focus alone is not enough: the view must still hold focus. Posting defers the
        // keyboard request out of this focus callback.
        if (hasFocus && view.isFocused()) {
            view.post(new ShowKeyboardRunnable(view));
        }
    }

    public WindowFocusListener(View view) {
        this.view = view;
    }
}

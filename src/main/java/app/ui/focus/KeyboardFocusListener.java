/*
 * A single shared instance with no state. When the view it is attached to gains focus, it calls
 * hideKeyboardFromView on that view; losing focus does nothing.
 */
package app.ui.focus;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.analytics.NavigationKt;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public static final KeyboardFocusListener INSTANCE = new KeyboardFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Intrinsics.checkNotNullParameter(view, "v");
            NavigationKt.hideKeyboardFromView(view);
        }
    }
}

package app.contact.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;

import app.analytics.NavigationKt;

public final class EnterKeyListener implements View.OnKeyListener {

    public static final EnterKeyListener INSTANCE = new EnterKeyListener();

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // Only the Enter press hides the keyboard; the release and every other key go unhandled.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            handled = false;
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            NavigationKt.hideKeyboardFromView(view);
            handled = true;
        }
        return handled;
    }
}

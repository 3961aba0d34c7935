/*
 * Shared, stateless window-insets listener that turns the system window's bottom inset into the
 * view's bottom padding. It keeps the view's current left and top padding, hands all of it to
 * BridgeUtils, and returns the insets BridgeUtils gives back.
 */
package app.contact.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class BottomInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * One shared instance is enough because the listener keeps no fields, so it can be set on any
     * number of views.
     */
    public static final BottomInsetsListener INSTANCE = new BottomInsetsListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // For example, a 48 px navigation bar gives 48 here, which is passed after the top padding
        // as the new bottom value.
        int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
        return BridgeUtils.applyPaddingExceptRightAndConsume(view, view.getPaddingLeft(), view.getPaddingTop(), systemWindowInsetBottom, windowInsets);
    }
}

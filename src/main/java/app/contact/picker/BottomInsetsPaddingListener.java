/*
 * Shared, stateless window-insets listener that makes the system window's bottom inset the view's
 * bottom padding. The view's own left and top padding are kept, and the insets that BridgeUtils
 * returns go back to the framework.
 */
package app.contact.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class BottomInsetsPaddingListener implements View.OnApplyWindowInsetsListener {

    /**
     * It holds no state, so this single instance can be attached to many views at once.
     */
    public static final BottomInsetsPaddingListener INSTANCE = new BottomInsetsPaddingListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // Only the bottom inset is read here; the left and top values come from the view's current
        // padding, not from the insets.
        int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
        return BridgeUtils.applyPaddingExceptRightAndConsume(view, view.getPaddingLeft(), view.getPaddingTop(), systemWindowInsetBottom, windowInsets);
    }
}

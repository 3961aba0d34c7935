/*
 * Shared, stateless window-insets listener that makes the system window's top inset the view's top
 * padding. The view's left and right padding are kept, and the insets returned by BridgeUtils go
 * back to the framework.
 */
package app.contact.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class TopInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * One instance serves every view because the listener keeps no state.
     */
    public static final TopInsetsListener INSTANCE = new TopInsetsListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // For example, a 24 px status bar gives 24 here, which is passed as the new top padding
        // between the unchanged left and right values.
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
    }
}

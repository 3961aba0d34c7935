/*
 * Shared, stateless insets listener that pads a view's top by the system window top inset while
 * keeping its current left and right padding.
 */
package app.html.args;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final WindowInsetsListener instance = new WindowInsetsListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // Left and right are read from the view's present padding, so only the top value is
        // replaced by the inset; the helper's returned insets are what this listener returns.
        return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
    }
}

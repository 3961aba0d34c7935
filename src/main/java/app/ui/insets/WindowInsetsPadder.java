/*
 * Shared insets listener that moves a view's content below the system window top inset. The insets
 * it returns come from BridgeUtils, which also applies the padding.
 */
package app.ui.insets;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.BridgeUtils;

public final class WindowInsetsPadder implements View.OnApplyWindowInsetsListener {
    /**
     * Holds no state, so one instance can serve any number of views.
     */
    public static final WindowInsetsPadder INSTANCE = new WindowInsetsPadder();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // The inset becomes the whole top padding, replacing the view's original top padding
        // rather than adding to it.
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // Keeps the horizontal padding and pads the top by the system window inset
        return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
    }
}

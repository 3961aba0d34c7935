/*
 * Pads a view for the system window's bottom inset. The left and top padding stay as they are, the
 * bottom padding becomes the inset's bottom value, and BridgeUtils applies this and consumes the
 * insets.
 */
package app.scan.passport;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class BottomInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final BottomInsetsListener INSTANCE = new BottomInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return BridgeUtils.applyPaddingExceptRightAndConsume(v, v.getPaddingLeft(), v.getPaddingTop(), insets.getSystemWindowInsetBottom(), insets);
    }
}

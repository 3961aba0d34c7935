/*
 * Pads the view the listener is attached to with the top system window inset while keeping its
 * left and right padding. It returns whatever BridgeUtils.applyPaddingExceptBottomAndConsume
 * returns. It keeps no state and is shared through INSTANCE.
 */
package app.transfer.spplist;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * The static {@link View.OnApplyWindowInsetsListener} listening for the TOP insets and applying the
 * TOP padding.
 */
public final class StaticTopInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final StaticTopInsetsListener INSTANCE;

    @Override
    public WindowInsets onApplyWindowInsets(final View v, final WindowInsets windowInsets) {

        View view = v;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // Only the top value comes from the insets; a 24 px inset on a view with left padding 16
        // gives left 16 and top 24.
        int top = windowInsets.getSystemWindowInsetTop();
        return BridgeUtils.applyPaddingExceptBottomAndConsume(view, v.getPaddingLeft(), top, v.getPaddingRight(), windowInsets);
    }

    static {
        StaticTopInsetsListener listener = new StaticTopInsetsListener();
        INSTANCE = listener;
    }
}

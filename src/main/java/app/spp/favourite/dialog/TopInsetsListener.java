/*
 * Sets a view's top padding to the top system window inset and keeps its left and right padding,
 * through BridgeUtils.applyPaddingExceptBottomAndConsume. Whatever that helper returns is handed
 * back as the insets result. The listener holds no state, so a single INSTANCE is shared.
 */
package app.spp.favourite.dialog;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * A listener that applies the top system window inset as the view's top padding.
 */
public final class TopInsetsListener implements View.OnApplyWindowInsetsListener {

    public static final TopInsetsListener INSTANCE;

    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {

        Intrinsics.checkNotNullExpressionValue(view, "v");
        // The inset value itself is passed as the top padding; a 24 px inset gives top = 24.
        int top = windowInsets.getSystemWindowInsetTop();
        return BridgeUtils
                .applyPaddingExceptBottomAndConsume(
                        view,
                        view.getPaddingLeft(),
                        top,
                        view.getPaddingRight(),
                        windowInsets
                );
    }

    static {
        TopInsetsListener listener = new TopInsetsListener();
        INSTANCE = listener;
    }
}

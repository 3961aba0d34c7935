/*
 * Sets the attached view's top padding to the top system window inset while keeping its left and
 * right padding. It passes back the insets returned by
 * BridgeUtils.applyPaddingExceptBottomAndConsume. It holds no state and is shared through
 * INSTANCE.
 */
package app.wallet.insets.recycler;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * The {@link View.OnApplyWindowInsetsListener} implementation applying the top system window
 * inset as the view's top padding.
 */
public final class RecyclerViewTopInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final RecyclerViewTopInsetsListener INSTANCE;

    @Override
    public WindowInsets onApplyWindowInsets(final View v, final WindowInsets windowInsets) {

        View view = v;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // The raw inset becomes the top padding; a 24 px inset gives 24.
        int top = windowInsets.getSystemWindowInsetTop();
        return BridgeUtils.applyPaddingExceptBottomAndConsume(view, v.getPaddingLeft(), top, v.getPaddingRight(), windowInsets);
    }

    static {
        RecyclerViewTopInsetsListener listener = new RecyclerViewTopInsetsListener();
        INSTANCE = listener;
    }
}

/*
 * A stateless, shared listener that passes the view it is attached to, with that view's own left
 * and right padding and the system-window top inset, to a BridgeUtils helper and returns the
 * result.
 */
package app.agent.patent;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ViewInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * The class has no per-view fields, so this one instance can serve every view.
     */
    public static final ViewInsetsListener INSTANCE = new ViewInsetsListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Intrinsics.checkNotNullExpressionValue(v, "v");
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        return BridgeUtils.applyPaddingExceptBottomAndConsume(v, v.getPaddingLeft(), systemWindowInsetTop, v.getPaddingRight(), insets);
    }
}

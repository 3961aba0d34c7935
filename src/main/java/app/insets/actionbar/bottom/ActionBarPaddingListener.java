/*
 * Sets the patent preview fragment's action bar top padding to the system-window top inset
 * whenever insets are dispatched to the view this listener is attached to. The BridgeUtils
 * helper's result is returned to the framework.
 */
package app.insets.actionbar.bottom;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;
import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;

public final class ActionBarPaddingListener implements View.OnApplyWindowInsetsListener {
    public final PatentPreviewFragment owner;

    public ActionBarPaddingListener(PatentPreviewFragment patentPreviewFragment) {
        this.owner = patentPreviewFragment;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        PatentPreviewFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view2 = fragment.getView();
        // The lookup goes through the fragment's current view each time; before the view exists or
        // after it is destroyed, actionBar is null and the check below throws
        // NullPointerException.
        View actionBar = view2 == null ? null : view2.findViewById(R.id.actionBar);
        Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        View v = actionBar;
        return BridgeUtils.applyPaddingExceptBottomAndConsume(v, v.getPaddingLeft(), systemWindowInsetTop, v.getPaddingRight(), insets);
    }
}

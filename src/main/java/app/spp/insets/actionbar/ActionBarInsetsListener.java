/*
 * Splits the window insets between two views of the service list fragment. The view the listener
 * is attached to gets the bottom system inset as its bottom padding. The fragment's action bar
 * gets the top inset as its top padding. The action bar is looked up by id in the fragment's view
 * on every dispatch, and the insets returned by the helper are the listener's result.
 */
package app.spp.insets.actionbar;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * Applies the bottom system window inset to the view and the top one to the action bar.
 */
public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SppServiceListFragment fragment;

    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        SppServiceListFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        int bottom = windowInsets.getSystemWindowInsetBottom();
        // Only the bottom padding changes here; left, top and right keep their current values.
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                bottom
        );
        View root = owner.getView();
        View actionBar;
        // With no fragment view, actionBar stays null and the check below throws, so insets must
        // arrive only while the fragment's view exists.
        if (root == null) {
            actionBar = null;
        } else {
            actionBar = root.findViewById(R.id.actionBar);
        }

        Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        int top = windowInsets.getSystemWindowInsetTop();
        return BridgeUtils
                .applyPaddingExceptBottomAndConsume(
                        actionBar,
                        actionBar.getPaddingLeft(),
                        top,
                        actionBar.getPaddingRight(),
                        windowInsets
                );
    }

    public ActionBarInsetsListener(SppServiceListFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Pads two views of the phone transfer fragment from the window insets. The action bar, found by
 * id in the fragment's view, gets the top system inset as its top padding. The view the listener
 * is attached to gets the bottom inset as its bottom padding. The action bar is padded directly
 * with setPadding. The attached view goes through BridgeUtils.applyPaddingExceptRightAndConsume,
 * and its result is returned.
 */
package app.wallet.insets.actionbar.padding;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * The {@link View.OnApplyWindowInsetsListener} implementation for the action bar top padding
 * and the view's bottom padding.
 */
public final class ActionBarPaddingInsetsListener implements View.OnApplyWindowInsetsListener {

    public final TransferPhoneFragment fragment;

    @Override
    public WindowInsets onApplyWindowInsets(final View v, final WindowInsets windowInsets) {
        TransferPhoneFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        View insetsView = fragment.getView();
        View actionBarView;

        // A null fragment view leaves actionBarView null, and the check below throws.
        if (insetsView == null) {
            actionBarView = null;
        } else {
            actionBarView = insetsView.findViewById(R.id.actionBar);
        }

        Intrinsics.checkNotNullExpressionValue(actionBarView, "actionBar");

        int top = windowInsets.getSystemWindowInsetTop();
        // Left, right and bottom padding of the action bar are carried over, so only its top
        // changes.
        actionBarView.setPadding(actionBarView.getPaddingLeft(), top, actionBarView.getPaddingRight(), actionBarView.getPaddingBottom());
        Intrinsics.checkNotNullExpressionValue(v, "v");

        int bottom = windowInsets.getSystemWindowInsetBottom();
        // The arguments are left, top and bottom; no right value is passed, matching the helper's
        // name.
        return BridgeUtils
                .applyPaddingExceptRightAndConsume(
                        v,
                        v.getPaddingLeft(),
                        v.getPaddingTop(),
                        bottom,
                        windowInsets
                );
    }

    public ActionBarPaddingInsetsListener(TransferPhoneFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Gives the favourites fragment's action bar a top padding equal to the top system window inset.
 * The view the listener is attached to is ignored. The action bar is found by id in the fragment's
 * view on each dispatch, its left and right padding are kept, and the helper's returned insets
 * become the result.
 */
package app.transfer.favourites;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * Applies the top system window inset as the action bar's top padding.
 */
public final class ActionBarTopInsetsListener implements View.OnApplyWindowInsetsListener {

    public final TransferFavouritesFragment fragment;

    @Override
    public WindowInsets onApplyWindowInsets(final View v, final WindowInsets insets) {
        TransferFavouritesFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View fragmentView = fragment.getView();
        View actionBar;

        // A missing fragment view leaves actionBar null, which the check below turns into a
        // NullPointerException.
        if (fragmentView != null) {
            actionBar = fragmentView.findViewById(R.id.actionBar);
        } else {
            actionBar = null;
        }

        Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        int top = insets.getSystemWindowInsetTop();
        return BridgeUtils.applyPaddingExceptBottomAndConsume(actionBar, actionBar.getPaddingLeft(), top, actionBar.getPaddingRight(), insets);
    }

    public ActionBarTopInsetsListener(TransferFavouritesFragment fragment) {
        this.fragment = fragment;
    }
}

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
        int flags = TransferFavouritesFragment.EMPTY_FLAGS;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View v1 = fragment.getView();
        View v2;

        // getView is null before the fragment's view exists or after it is destroyed, leaving the
        // action bar null.
        if (v1 != null) {
            v2 = v1.findViewById(R.id.actionBar);
        } else {
            v2 = null;
        }

        Intrinsics.checkNotNullExpressionValue(v2, "actionBar");
        // Only the action bar takes the top inset; the view passed in gets no padding here.
        int top = insets.getSystemWindowInsetTop();
        // The action bar keeps its left and right padding.
        return BridgeUtils.applyPaddingExceptBottomAndConsume(v2, v2.getPaddingLeft(), top, v2.getPaddingRight(), insets);
    }

    public ActionBarTopInsetsListener(TransferFavouritesFragment fragment) {
        this.fragment = fragment;
    }
}

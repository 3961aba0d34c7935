package app.spp.insets.actionbar;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import a0.z.c.k;
import app.bridge.BridgeUtils;

/**
 * Applies the bottom system window inset to the view and the top one to the action bar.
 */
public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SppSearchFragment fragment;

    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        SppSearchFragment owner = this.fragment;
        SppSearchFragment.Companion companion = SppSearchFragment.Companion;
        k.e(owner, "this$0");
        k.d(view, "v");
        // The bottom inset goes on this view and the top inset on the action bar, so each edge is
        // padded once.
        int bottom = windowInsets.getSystemWindowInsetBottom();
        // Existing left, top and right padding are kept; only the bottom is replaced by the inset.
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                bottom
        );
        View root = owner.getView();
        View actionBar;
        // getView is null before the fragment's view is created or after it is destroyed; the
        // action bar then stays null.
        if (root == null) {
            actionBar = null;
        } else {
            actionBar = root.findViewById(R.id.actionBar);
        }

        k.d(actionBar, "actionBar");
        int top = windowInsets.getSystemWindowInsetTop();
        // The action bar keeps its side padding; the helper's result is what this listener
        // returns.
        return BridgeUtils
                .applyPaddingExceptBottomAndConsume(
                        actionBar,
                        actionBar.getPaddingLeft(),
                        top,
                        actionBar.getPaddingRight(),
                        windowInsets
                );
    }

    public ActionBarInsetsListener(SppSearchFragment fragment) {
        this.fragment = fragment;
    }
}

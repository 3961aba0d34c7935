/*
 * Gives the type fragment's recycler view a bottom padding equal to the bottom system window
 * inset, keeping its left and top padding. The view the listener is attached to is ignored. The
 * recycler view is looked up by id in the fragment's view each time insets arrive, and the
 * helper's returned insets are the result.
 */
package app.wallet.insets.recycler;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * The {@link View.OnApplyWindowInsetsListener} implementation for the recycler view
 * bottom padding.
 */
public final class RecyclerViewBottomInsetsListener implements View.OnApplyWindowInsetsListener {

    public final TransferTypeFragment fragment;

    @Override
    public WindowInsets onApplyWindowInsets(final View v, final WindowInsets windowInsets) {
        TransferTypeFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View recViewInsets;

        // A null fragment view means a null recycler view and an exception at the check below.
        if (view == null) {
            recViewInsets = null;
        } else {
            recViewInsets = view.findViewById(R.id.recyclerView);
        }

        Intrinsics.checkNotNullExpressionValue(recViewInsets, "recyclerView");

        int bottom = windowInsets.getSystemWindowInsetBottom();
        return BridgeUtils.applyPaddingExceptRightAndConsume(recViewInsets, recViewInsets.getPaddingLeft(), recViewInsets.getPaddingTop(), bottom, windowInsets);
    }

    public RecyclerViewBottomInsetsListener(TransferTypeFragment fragment) {
        this.fragment = fragment;
    }
}

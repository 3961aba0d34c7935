/*
 * Pads the action bar of SearchAddressFragment below the top system inset: whenever insets are
 * applied, the bar's top padding becomes the system window's top inset while left and right
 * padding stay as they are.
 */
package app.ui.home.insets;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;
import veldalin.wallet.nambaone.R;

public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SearchAddressFragment fragment;

    public ActionBarInsetsListener(SearchAddressFragment searchAddressFragment) {
        this.fragment = searchAddressFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        SearchAddressFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View actionBar = view == null ? null : view.findViewById(R.id.actionBar);
        Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        // The insets arrive on view v, which this listener is set on, but the padding goes onto
        // actionBar looked up in the fragment's view; BridgeUtils then consumes the insets.
        return BridgeUtils.applyPaddingExceptBottomAndConsume(actionBar, actionBar.getPaddingLeft(), insets.getSystemWindowInsetTop(), actionBar.getPaddingRight(), insets);
    }
}

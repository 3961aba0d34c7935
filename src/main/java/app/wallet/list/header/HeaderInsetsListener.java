/*
 * Applies system window insets for a card payload screen. The top inset pads the fragment's
 * actionBar, and the bottom inset pads the view this listener is installed on, through
 * BridgeUtils.
 */
package app.wallet.list.header;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import app.bridge.BridgeUtils;

public final class HeaderInsetsListener implements View.OnApplyWindowInsetsListener {
  public final CardPayloadFragment fragment;

  public HeaderInsetsListener(final CardPayloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
    final CardPayloadFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    final View root = fragment.getView();
    View actionBar;
    if (root == null) {
      actionBar = null;
    } else {
      actionBar = root.findViewById(R.id.actionBar);
    }
    // A missing fragment view leaves actionBar null here, and the check throws
    // NullPointerException.
    Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
    final int top_INSET = windowInsets.getSystemWindowInsetTop();
    actionBar.setPadding(actionBar.getPaddingLeft(), top_INSET, actionBar.getPaddingRight(), actionBar.getPaddingBottom());
    Intrinsics.checkNotNullExpressionValue(view, "v");
    final int bottom_INSET = windowInsets.getSystemWindowInsetBottom();
    // Only the bottom value comes from the insets; left and top repeat the view's current padding.
    // The helper's result is returned as this listener's result.
    return BridgeUtils.applyPaddingExceptRightAndConsume(view, view.getPaddingLeft(), view.getPaddingTop(), bottom_INSET, windowInsets);
  }
}

/*
 * Gives the withdraw payload fragment's actionBar the top system window inset as top padding. It
 * then passes the bottom inset as bottom padding for the view the listener is attached to, via
 * BridgeUtils.
 */
package app.wallet.list.toolbar;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import app.bridge.BridgeUtils;

public final class ToolbarInsetsListener implements View.OnApplyWindowInsetsListener {
  public final WithdrawPayloadFragment fragment;

  public ToolbarInsetsListener(final WithdrawPayloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
    final WithdrawPayloadFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The action bar is found in the fragment's view, not in the view argument, on every dispatch.
    final View root = fragment.getView();
    View actionBar;
    if (root == null) {
      actionBar = null;
    } else {
      actionBar = root.findViewById(R.id.actionBar);
    }
    Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
    final int top_INSET = windowInsets.getSystemWindowInsetTop();
    // Only the top padding changes; the other three sides keep their current values.
    actionBar.setPadding(actionBar.getPaddingLeft(), top_INSET, actionBar.getPaddingRight(), actionBar.getPaddingBottom());
    Intrinsics.checkNotNullExpressionValue(view, "v");
    final int bottom_INSET = windowInsets.getSystemWindowInsetBottom();
    return BridgeUtils.applyPaddingExceptRightAndConsume(view, view.getPaddingLeft(), view.getPaddingTop(), bottom_INSET, windowInsets);
  }
}

/*
 * Splits system window insets across a card-type fragment's layout. The top inset becomes the top
 * padding of the actionBar inside the fragment's view. The bottom inset goes to the view the
 * listener is attached to. All other padding on both views keeps its current value.
 */
package app.wallet.list.footer;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import app.bridge.BridgeUtils;

public final class FooterInsetsListener implements View.OnApplyWindowInsetsListener {
  public final CardTypeFragment fragment;

  public FooterInsetsListener(final CardTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
    final CardTypeFragment fragment = this.fragment;
    int initial_INDEX = CardTypeFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    final View root = fragment.getView();
    View actionBar;
    if (root == null) {
      actionBar = null;
    } else {
      actionBar = root.findViewById(R.id.actionBar);
    }
    // Throws before any padding changes when the fragment has no view or the view lacks an
    // actionBar.
    Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
    initial_INDEX = windowInsets.getSystemWindowInsetTop();
    // The action bar is padded directly, before the helper call, and regardless of what the helper
    // does with the insets.
    actionBar.setPadding(actionBar.getPaddingLeft(), initial_INDEX, actionBar.getPaddingRight(), actionBar.getPaddingBottom());
    Intrinsics.checkNotNullExpressionValue(view, "v");
    final int bottom_INSET = windowInsets.getSystemWindowInsetBottom();
    return BridgeUtils.applyPaddingExceptRightAndConsume(view, view.getPaddingLeft(), view.getPaddingTop(), bottom_INSET, windowInsets);
  }
}

/*
 * Reacts to window insets by finding the action bar in the owning fragment's current view and
 * passing its present left and right padding, the system top inset and the insets to a shared
 * padding helper, whose result it returns.
 */
package app.cafe.actions;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;
import veldalin.wallet.nambaone.R;

public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {
  public final CafeInfoFragment owner;

  public ActionBarInsetsListener(CafeInfoFragment fragment) {
    owner = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    View root = owner.getView();
    View actionBar;
    if (root == null) {
      actionBar = null;
    } else {
      actionBar = root.findViewById(R.id.actionBar);
    }
    int top = insets.getSystemWindowInsetTop();
    return BridgeUtils.applyPaddingLeftTopRight(actionBar, actionBar.getPaddingLeft(), top, actionBar.getPaddingRight(), insets);
  }
}

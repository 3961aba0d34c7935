/*
 * Handles window insets on its view by passing the current left and right padding, the system top
 * inset and the insets to a shared helper and returning what it returns.
 */
package app.cafe.navigation;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class NavTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final NavTopInsetsListener INSTANCE =
    new NavTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    int top = insets.getSystemWindowInsetTop();
    return BridgeUtils.applyPaddingLeftTopRight(view, view.getPaddingLeft(), top, view.getPaddingRight(), insets);
  }
}

/*
 * Handles window insets on its view by handing the current left and top padding, the system bottom
 * inset and the insets to a shared helper, then returning that helper's result.
 */
package app.cafe.actions;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class ContentBottomInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final ContentBottomInsetsListener INSTANCE =
    new ContentBottomInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    int bottom = insets.getSystemWindowInsetBottom();
    return BridgeUtils.applyPaddingLeftTopBottom(view, view.getPaddingLeft(), view.getPaddingTop(), bottom, insets);
  }
}

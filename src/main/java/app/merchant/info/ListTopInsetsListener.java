/*
 * A stateless singleton that passes applyPaddingExceptBottomAndConsume the view's current left and
 * right padding and the system top inset as the new top padding.
 */
package app.merchant.info;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

public final class ListTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final ListTopInsetsListener instance = new ListTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    Intrinsics.checkNotNullExpressionValue(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    // Only the inset is used for the top value, so repeated dispatches pass the same number and
    // the padding does not grow.
    return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

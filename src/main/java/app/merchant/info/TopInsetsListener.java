package app.merchant.info;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * One shared stateless instance; each pass hands a.c the view's current left and right padding and
 * the system top inset.
 */
public final class TopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final TopInsetsListener instance = new TopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    Intrinsics.checkNotNullExpressionValue(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

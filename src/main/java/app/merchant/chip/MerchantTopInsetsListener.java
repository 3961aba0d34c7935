/*
 * A shared, stateless listener that sets a view's top padding to the system top inset and keeps
 * its current left and right padding, using applyPaddingExceptBottomAndConsume.
 */
package app.merchant.chip;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

public final class MerchantTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final MerchantTopInsetsListener instance = new MerchantTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    Intrinsics.checkNotNullExpressionValue(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    // The top padding is replaced, not added to. With left and right padding of 16 and a 24 px
    // inset, the call gets (16, 24, 16).
    return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

package app.merchant.recycler;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.BridgeUtils;

/**
 * Stateless singleton: passes applyPaddingExceptBottomAndConsume the view's own left and right
 * padding and the system top inset,
 * leaving bottom padding out.
 */
public final class RecyclerTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final RecyclerTopInsetsListener instance = new RecyclerTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    Intrinsics.checkNotNullExpressionValue(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

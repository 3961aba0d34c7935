/*
 * Sets a view's top padding to the system top window inset through a BridgeUtils helper, keeping
 * the view's left and right padding.
 */
package app.wallet.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.bridge.BridgeUtils;

public final class RootInsetsListener implements View.OnApplyWindowInsetsListener {
  /**
   * One stateless instance, created when the class loads, can be attached to any number of views.
   */
  public static final RootInsetsListener INSTANCE;

  static {
    INSTANCE = new RootInsetsListener();
  }

  @Override
  public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
    Intrinsics.checkNotNullExpressionValue(view, "v");
    final int top_INSET = windowInsets.getSystemWindowInsetTop();
    return BridgeUtils.applyPaddingExceptBottomAndConsume(view, view.getPaddingLeft(), top_INSET, view.getPaddingRight(), windowInsets);
  }
}

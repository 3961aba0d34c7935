package app.merchant.chip;

import android.view.View;
import android.view.WindowInsets;

import a0.z.c.Intrinsics;
import app.bridge.a;

/**
 * Stateless singleton: passes a.c the view's left and right padding with the system top inset;
 * bottom padding is not passed.
 */
public final class MerchantTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final MerchantTopInsetsListener instance = new MerchantTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    MerchantListFragment.Companion companion = MerchantListFragment.Companion;
    Intrinsics.d(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    return a.c(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

package app.merchant.info;

import android.view.View;
import android.view.WindowInsets;

import a0.z.c.Intrinsics;
import app.bridge.a;

/**
 * Stateless singleton: keeps the view's left and right padding and passes the system top inset to
 * a.c; bottom padding is not passed.
 */
public final class ListTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final ListTopInsetsListener instance = new ListTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    MerchantInfoFragment.Companion companion = MerchantInfoFragment.Companion;
    Intrinsics.d(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    return a.c(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

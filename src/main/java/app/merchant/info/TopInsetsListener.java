package app.merchant.info;

import android.view.View;
import android.view.WindowInsets;

import a0.z.c.Intrinsics;
import app.bridge.a;

/**
 * One shared stateless instance; each pass hands a.c the view's current left and right padding and
 * the system top inset.
 */
public final class TopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final TopInsetsListener instance = new TopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    MerchantInfoFragment.Companion companion = MerchantInfoFragment.Companion;
    Intrinsics.d(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    return a.c(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

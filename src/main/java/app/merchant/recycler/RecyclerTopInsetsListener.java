package app.merchant.recycler;

import android.view.View;
import android.view.WindowInsets;

import a0.z.c.Intrinsics;
import app.bridge.a;

/**
 * Stateless singleton: passes a.c the view's own left and right padding and the system top inset,
 * leaving bottom padding out.
 */
public final class RecyclerTopInsetsListener implements View.OnApplyWindowInsetsListener {
  public static final RecyclerTopInsetsListener instance = new RecyclerTopInsetsListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    NotificationInfoFragment.NotificationInfoCompanion notificationInfoCompanion = NotificationInfoFragment.companion;
    Intrinsics.d(view, "v");
    int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    return a.c(view, view.getPaddingLeft(), systemWindowInsetTop, view.getPaddingRight(), windowInsets);
  }
}

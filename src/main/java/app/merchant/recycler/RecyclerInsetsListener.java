/*
 * Sets the bottom padding of the notification info fragment's recycler to the system bottom inset
 * and keeps its left and top padding, using applyPaddingExceptRightAndConsume. The recycler is
 * found through the fragment's view, not taken from the callback's view argument.
 */
package app.merchant.recycler;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import app.bridge.BridgeUtils;

public final class RecyclerInsetsListener implements View.OnApplyWindowInsetsListener {
  public final NotificationInfoFragment fragment;

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    NotificationInfoFragment notificationInfoFragment = this.fragment;
    Intrinsics.checkNotNullParameter(notificationInfoFragment, "this$0");
    View view2 = notificationInfoFragment.getView();
    View findViewById = view2 == null ? null : view2.findViewById(R.id.recyclerView);
    // If the fragment has no view, the lookup gives null and this check throws.
    Intrinsics.checkNotNullExpressionValue(findViewById, "recyclerView");
    int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
    // For example, left padding 8, top padding 12 and a 48 px inset give the call (8, 12, 48).
    return BridgeUtils.applyPaddingExceptRightAndConsume(findViewById, findViewById.getPaddingLeft(), findViewById.getPaddingTop(), systemWindowInsetBottom, windowInsets);
  }

  public RecyclerInsetsListener(NotificationInfoFragment notificationInfoFragment) {
    this.fragment = notificationInfoFragment;
  }
}

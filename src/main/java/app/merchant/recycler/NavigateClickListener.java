/*
 * On any click, passes the notification info fragment to popFragment.
 */
package app.merchant.recycler;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.NavigationKt;

public final class NavigateClickListener implements View.OnClickListener {
  public final NotificationInfoFragment owner;

  @Override
  public final void onClick(View view) {
    NotificationInfoFragment notificationInfoFragment = this.owner;
    Intrinsics.checkNotNullParameter(notificationInfoFragment, "this$0");
    // The non-null check above runs first, so a missing owner fails here and not inside
    // popFragment.
    NavigationKt.popFragment(notificationInfoFragment);
  }

  public NavigateClickListener(NotificationInfoFragment notificationInfoFragment) {
    this.owner = notificationInfoFragment;
  }
}
